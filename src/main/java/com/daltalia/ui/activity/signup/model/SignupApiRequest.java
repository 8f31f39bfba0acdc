/*
 * Makes two asynchronous Retrofit calls through the shared WebServiceConnection instance and
 * reports each result to a sign-up presenter. getEquipmentList passes the equipment body along
 * with a 1 or -1 code. signupRequestToServer reads the stored Firebase token and sends it with the
 * user's details. It reduces the reply to a message and a success flag. Both methods return at
 * once, and the results arrive later in the callbacks.
 */
package com.daltalia.ui.activity.signup.model;

import com.daltalia.ui.activity.signup.model.equipment.EquipmentResponse;
import com.daltalia.ui.activity.signup.presenter.ISignUpPresenter;
import com.daltalia.ui.activity.signup.view.SignUpActivity;
import com.daltalia.util.SharedPref;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupApiRequest {
    private ISignUpPresenter signUpPresenter;
    String token;
    private SignUpActivity signUpActivity;

    public SignupApiRequest(ISignUpPresenter signUpPresenter, SignUpActivity signUpActivity) {
        this.signUpPresenter = signUpPresenter;
        this.signUpActivity=signUpActivity;
    }

    //Request Send to Server  for Equipment List
    public void getEquipmentList() {
        // For a non-2xx reply, Retrofit's body() is null, so the presenter gets null with -1, just
        // as it does on a transport failure.
        WebServiceConnection.getInstance().getEquipmentlist().enqueue(new Callback<EquipmentResponse>() {
            @Override
            public void onResponse(Call<EquipmentResponse> call, Response<EquipmentResponse> response) {
                if (response.isSuccessful()) {
                    signUpPresenter.onEquipmentResponse(response.body(), 1);
                } else {
                    signUpPresenter.onEquipmentResponse(response.body(), -1);
                }
            }

            @Override
            public void onFailure(Call<EquipmentResponse> call,Throwable t) {
                // Reached on network errors or when the reply cannot be converted.
                signUpPresenter.onEquipmentResponse(null, -1);
            }
        });
    }


    //Request Send to Server  for SignupResponse
    public void signupRequestToServer(String fullname,String username,String emailId,String password,final ISignUpPresenter signUpPresenter) {
         // token+"" turns a null token into the text "null" instead of passing null. The callbacks
         // below use the presenter parameter, which shadows the field of the same name.
         token = new SharedPref(signUpActivity).getString("firebase_token");
        WebServiceConnection
                .getInstance()
                .signupOnSetver(fullname,username,emailId,password,token+"")
                .enqueue(new Callback<SignupResponse>() {
                    @Override
                    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                        if (response.isSuccessful()) {
                            // Success takes two checks: an HTTP 2xx reply and a status of exactly
                            // 1 in the body. Any other status passes the server's own message
                            // along with false.
                            if(response.body().getResponse().getStatus()==1){
                                signUpPresenter.onResult(response.body().getResponse().getMessage(), true);
                            }else{
                                signUpPresenter.onResult(response.body().getResponse().getMessage(), false);
                            }
                        } else {
                            // A non-2xx reply and a failed call both give the same fixed message
                            // with false.
                            signUpPresenter.onResult("Someting wrong, Please try later.", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<SignupResponse> call,Throwable t) {
                        signUpPresenter.onResult("Someting wrong, Please try later.", false);
                    }
                });
    }


}
