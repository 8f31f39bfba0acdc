/*
 * Connects NotificationActivity to NotificationApiRequest. requestNotifications starts a fetch,
 * and the request object calls back onResultNotifications, which forwards the outcome to the view.
 */
package com.daltalia.ui.activity.notification.presenter;

import com.daltalia.ui.activity.notification.model.NotificationApiRequest;
import com.daltalia.ui.activity.notification.model.ReturnNotificationProp;
import com.daltalia.ui.activity.notification.view.INotificationView;
import com.daltalia.ui.activity.notification.view.NotificationActivity;

public class NotificationPresenter implements INotificationPresenter {
    NotificationActivity notificationActivity;
    INotificationView notificationView;

    public NotificationPresenter(NotificationActivity notificationActivity, INotificationView notificationView) {
        this.notificationActivity = notificationActivity;
        this.notificationView = notificationView;
    }

    @Override
    public void requestNotifications(String userId) {
        // A new request object is made on each call, and each one holds this presenter as its
        // callback target.
        NotificationApiRequest notificationApiRequest = new NotificationApiRequest(this,notificationActivity);
        notificationApiRequest.notificationResuestToServer(userId);
    }

    @Override
    public void onResultNotifications(ReturnNotificationProp returnNotificationProp, String msg) {
        // A null result means failure, so msg is shown as a toast. onComplete still runs
        // afterwards with null, which lets the view stop its progress indicator.
        if (returnNotificationProp == null)
            notificationActivity.showToast(msg);
        notificationView.onComplete(returnNotificationProp);
    }
}
