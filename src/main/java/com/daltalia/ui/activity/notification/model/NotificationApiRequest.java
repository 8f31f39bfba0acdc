/*
 * Fetches the notification list for a user and hands the result, together with a message, to an
 * INotificationPresenter. The request runs asynchronously through Retrofit's enqueue. Every
 * outcome except status -1 ends in exactly one onResultNotifications call.
 */
package com.daltalia.ui.activity.notification.model;

import android.util.Log;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.notification.presenter.INotificationPresenter;
import com.daltalia.ui.activity.notification.view.NotificationActivity;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationApiRequest {
    private NotificationActivity notificationActivity;
    private INotificationPresenter notificationPresenter;

    public NotificationApiRequest(INotificationPresenter notificationPresenter, NotificationActivity notificationActivity) {
        this.notificationPresenter = notificationPresenter;
        this.notificationActivity = notificationActivity;
    }

    public void notificationResuestToServer(String userId){
        WebServiceConnection.getInstance().getNotifications(userId).enqueue(new Callback<ReturnNotificationProp>() {
            @Override
            public void onResponse(Call<ReturnNotificationProp> call, Response<ReturnNotificationProp> response) {
                if (response.isSuccessful()){
                    // Status 1 passes the whole body as the result. Any other status apart from -1
                    // passes null with the server's own message, so the presenter treats it as a
                    // failure and shows that text.
                    if (response.body().getResponse().getStatus()==1)
                        notificationPresenter.onResultNotifications(response.body(),response.body().getResponse().getMessage());
                    else if (response.body().getResponse().getStatus()==-1) {
                        Log.e("???","getStatus  :: "+response.body().getResponse().getStatus());
                        // Status -1 opens the login screen through HomeActivity and skips the
                        // presenter, so neither it nor the view's onComplete is called here.
                        HomeActivity.getInstance().navigateToLogin();
                    } else
                        notificationPresenter.onResultNotifications(null,response.body().getResponse().getMessage());
                }else {
                    // HTTP errors and transport failures share one fixed fallback message, because
                    // no server message is available on these paths.
                    notificationPresenter.onResultNotifications(null,"Something wrong, Please try later");

                }
            }

            @Override
            public void onFailure(Call<ReturnNotificationProp> call, Throwable t) {
                notificationPresenter.onResultNotifications(null,"Something wrong, Please try later");

            }
        });

    }
}
