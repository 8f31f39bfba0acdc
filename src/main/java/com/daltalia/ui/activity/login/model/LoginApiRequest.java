/*
 * Sends the login credentials with the stored Firebase token through an async Retrofit call and
 * passes the result to the login presenter. On status 1 it first saves the user id under "user_id"
 * in the activity's preferences and then reports success with the server's Response. Any other
 * status reports failure with that Response, and HTTP errors or network failures report failure
 * with null.
 */
package com.daltalia.ui.activity.login.model;

import android.util.Log;

import com.daltalia.ui.activity.login.presenter.ILoginPresenter;
import com.daltalia.ui.activity.login.view.LoginActivity;
import com.daltalia.util.SharedPref;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginApiRequest {
    private LoginActivity activity;
    private ILoginPresenter loginPresenter;
    String token;
    public LoginApiRequest(ILoginPresenter loginPresenter, LoginActivity activity) {
        this.loginPresenter=loginPresenter;
        this.activity=activity;

    }

    public void loginResuestToServer(String username, String password){
        // The token is read from preferences on each call, so a token saved later is picked up at
        // the next login.
        token = new SharedPref(activity).getString("firebase_token");
        // Concatenating with "" turns a missing token into the text "null" rather than passing
        // null.
        Call<LoginResponse> call= WebServiceConnection.getInstance().loginRequestToServer(username,password,""+token);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResponse().getStatus()==1){
                        // This key is "user_id"; LoginPresenter writes the same id again under
                        // "userId" once the account is approved.
                        activity.pref.setString("user_id",response.body().getResponse().getData().getUserId());
                        loginPresenter.handleResult(true,response.body().getResponse());
                        Log.e("@@@","Login response ::"+response.body().getResponse());
                    }else{
                        loginPresenter.handleResult(false,response.body().getResponse());
                    }
                }else{
                    // A null Response makes LoginPresenter stop the progress bar and return
                    // without showing a message.
                    loginPresenter.handleResult(false,null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                loginPresenter.handleResult(false,null);
            }
        });
    }
}
