/*
 * Presenter contract for notifications: start a request for a user id, then receive its result
 * together with a message.
 */
package com.daltalia.ui.activity.notification.presenter;

import com.daltalia.ui.activity.notification.model.ReturnNotificationProp;

public interface INotificationPresenter {
    void requestNotifications(String userId);
    void onResultNotifications(ReturnNotificationProp returnNotificationProp, String msg);

}
