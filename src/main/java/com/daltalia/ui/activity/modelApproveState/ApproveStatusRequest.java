/*
 * Asks the server for a user's approval status and reports the outcome to an
 * ApproveStatusPresenter. The Retrofit call is enqueued, so the result arrives later through the
 * callback, not as a return value. Status 1 passes true with the response body. Status -1 sends
 * the app back to login through HomeActivity without notifying the presenter. Any other status, an
 * unsuccessful HTTP response or a network failure reports false with null.
 */
package com.daltalia.ui.activity.modelApproveState;

import android.util.Log;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.notificationApproveStatus.presenter.ApproveStatusPresenter;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveStatusRequest {
    ApproveStatusPresenter approveStatusPresenter;

    public ApproveStatusRequest(ApproveStatusPresenter approveStatusPresenter) {
        this.approveStatusPresenter = approveStatusPresenter;
    }

    public void notificationRequestToServer(int userId){
        WebServiceConnection.getInstance().approveStatus(""+userId).enqueue(new Callback<UserIdResponse>() {
            @Override
            public void onResponse(Call<UserIdResponse> call, Response<UserIdResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResponse().getStatus()==1)
                        approveStatusPresenter.responseToServerForNotification(true,response.body());
                    else if (response.body().getResponse().getStatus()==-1) {
                        Log.e("???","getStatus  :: "+response.body().getResponse().getStatus());
                        // The presenter is not called on this path, so it receives no result for
                        // this request.
                        HomeActivity.getInstance().navigateToLogin();
                    } else
                        approveStatusPresenter.responseToServerForNotification(false,null);
                }else {
                    approveStatusPresenter.responseToServerForNotification(false,null);

                }
            }

            @Override
            public void onFailure(Call<UserIdResponse> call, Throwable t) {
                approveStatusPresenter.responseToServerForNotification(false,null);

            }
        });

    }
}
