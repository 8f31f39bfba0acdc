/*
 * Sends a change-password call through the shared WebServiceConnection and turns the asynchronous
 * reply into one presenter.onResult(success, message) call. Status -1 is the exception: it calls
 * HomeActivity's navigateToLogin instead of the presenter.
 */
package com.daltalia.ui.activity.changepassword.model;

import android.util.Log;

import com.daltalia.ui.activity.changepassword.presenter.IChangePasswordPresenter;
import com.daltalia.ui.activity.changepassword.view.ChangePasswordActivity;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordRequest {

    private ChangePasswordActivity activity;
    private IChangePasswordPresenter presenter;

    public ChangePasswordRequest(ChangePasswordActivity activity, IChangePasswordPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Returns at once; the outcome arrives later in onResponse or onFailure. A successful HTTP
     * reply with status 1 reports the server message as success. Any status other than 1 or -1,
     * say 0, reports the server message as failure. A non-2xx reply or a network failure reports
     * the fixed generic text.
     */
    public void changeResuestToServer(String userid, String oldpassword,String newPassword) {
        WebServiceConnection.getInstance().getchangePassword(userid, oldpassword,newPassword).enqueue(new Callback<Changepasswordprop>() {
            @Override
            public void onResponse(Call<Changepasswordprop> call, Response<Changepasswordprop> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResponse().getStatus() == 1) {
                        presenter.onResult(true, response.body().getResponse().getMessage());
                    } else if (response.body().getResponse().getStatus() == -1) {
                        Log.e("???", "getStatus  :: " + response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();
                    } else {

                        presenter.onResult(false, response.body().getResponse().getMessage());
                    }
                } else {
                    presenter.onResult(false, "Something wrong, Please try later");

                }
            }

            @Override
            public void onFailure(Call<Changepasswordprop> call, Throwable throwable) {
                presenter.onResult(false, "Something wrong, Please try later");

            }
        });
    }

}
