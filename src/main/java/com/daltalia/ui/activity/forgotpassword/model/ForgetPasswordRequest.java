/*
 * Sends the forgot-password email to the web service and maps the outcome onto the presenter's
 * onResult. A successful HTTP reply is split by its status field: 1 is success, -1 sends the user
 * to login, and anything else is a failure. HTTP errors and transport failures both give the same
 * generic message.
 */
package com.daltalia.ui.activity.forgotpassword.model;

import android.util.Log;

import com.daltalia.ui.activity.forgotpassword.presenter.IForgetPassPresenter;
import com.daltalia.ui.activity.forgotpassword.view.ForgotPassActivity;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;

public class ForgetPasswordRequest {
    private IForgetPassPresenter presenter;
    private ForgotPassActivity forgotPassActivity;


    public ForgetPasswordRequest(ForgotPassActivity forgotPassActivity, IForgetPassPresenter presenter){
      this.forgotPassActivity=forgotPassActivity;
      this.presenter=presenter;
    }
    public void forgetRequestToServer(String email){
        Call<ForgetPasswordprop> callback = WebServiceConnection.getInstance()
                .getForgetResponse( email);

        callback.enqueue(new Callback<ForgetPasswordprop>() {
            @Override
            public void onResponse(Call<ForgetPasswordprop> call, retrofit2.Response<ForgetPasswordprop> response) {
                if(response.isSuccessful()){

                    // Status 1 reports success with the server's own message, which the presenter
                    // then shows.
                    if (response.body().getResponse().getStatus() == 1 ){

                        presenter.onResult(true, response.body().getResponse().getMessage());
                    }
                    else if (response.body().getResponse().getStatus() == -1 ){
                        // Status -1 logs the value and navigates to login through the home
                        // activity instance, and the presenter is not called on this branch.
                        Log.e("???","getStatus  :: "+response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();
                    }



                    else {
                        presenter.onResult(false, response.body().getResponse().getMessage());
                    }


                }else {
                    // Retrofit gives no parsed body for a non-2xx response, so a fixed message is
                    // used instead.
                    presenter.onResult(false,"Something wrong, Please try later");
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordprop> call, Throwable t) {
                presenter.onResult(false,"Something wrong, Please try later");
            }
        });
    }
}
