/*
 * Sends the profile fetch and profile update calls through the shared WebServiceConnection and
 * turns each reply into a presenter.result callback. Both calls are asynchronous: each method
 * returns once the request is queued, and the outcome arrives later in the callback. A reply
 * status of 1 reports success with the body. A status of -1 sends the user to the login screen
 * through HomeActivity without calling the presenter back. Any other status reports failure with
 * the body so its message can be shown, and an HTTP error or a transport failure reports failure
 * with a null body.
 */
package com.daltalia.ui.activity.profile.model;

import android.util.Log;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.profile.presenter.IProfilePresenter;
import com.daltalia.ui.activity.profile.view.ProfileActivity;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;

public class ProfileScreenActionRequest {

    ProfileActivity activity;

    public ProfileScreenActionRequest(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * get profile detail from server
     *
     * @param profilePresenter
     * @param userId
     */
    public void getProfileDetailFromServer(final IProfilePresenter profilePresenter, String userId) {
        Call<ProfileResponse> profileResponseCall = WebServiceConnection.getInstance().getProfileDetailFromServer(userId);
        profileResponseCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    // The status is read from the nested response object. For example, a status of
                    // 0 falls through to the last branch and becomes result(false, body).
                    if (response.body().getResponse().getStatus() == 1) {
                        profilePresenter.result(true, response.body());
                    }else if(response.body().getResponse().getStatus()==-1){
                        Log.e("???", "getStatus  :: "+response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();
                    } else {
                        profilePresenter.result(false, response.body());
                    }
                } else {
                    profilePresenter.result(false, null);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                profilePresenter.result(false, null);

            }
        });
    }

    /**
     * The arguments reach updateUserProfile in the order image, fullName, userId, which differs
     * from this method's own parameter order.
     */
    public void editProfileOnServer( String userId, String fullName, String image,
                                     final IProfilePresenter profilePresenter) {

        Call<ProfileResponse> profileResponseCall = WebServiceConnection.getInstance().updateUserProfile(
                image, fullName, userId);
        profileResponseCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResponse().getStatus() == 1) {
                        profilePresenter.result(true, response.body());
                    }else if(response.body().getResponse().getStatus()==-1){
                        Log.e("???", "getStatus  :: "+response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();
                    } else {
                        profilePresenter.result(false, response.body());
                    }
                } else {
                    profilePresenter.result(false, null);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Network or conversion failures end here with a null body, so the presenter falls
                // back to its generic error text.
                profilePresenter.result(false, null);
            }
        });

    }
}
