/*
 * View callback that receives the notification result, or null on failure.
 */
package com.daltalia.ui.activity.notification.view;

import com.daltalia.ui.activity.notification.model.ReturnNotificationProp;

public interface INotificationView {
    void onComplete(ReturnNotificationProp notificationProp);
}
