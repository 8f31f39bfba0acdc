/*
 * Fetches sales representative details for a user through WebServiceConnection and passes the
 * result to the given presenter through handleData(response, success). Status 1 passes the
 * response with true, and -1 calls HomeActivity's navigateToLogin instead. Any other status passes
 * the response with false, and an HTTP error or a failure passes null with false.
 */
package com.daltalia.ui.activity.contactus.model;

import android.util.Log;

import com.daltalia.ui.activity.contactus.presenter.ISalesRepresentativePresenter;
import com.daltalia.ui.activity.contactus.view.SalesRepresentativeActivity;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesRepresentativeDetailRequest {
    SalesRepresentativeActivity activity;

    public SalesRepresentativeDetailRequest(SalesRepresentativeActivity activity) {
        this.activity = activity;
    }

    /**
     * The presenter is passed per call rather than stored, so each call reports to its own
     * presenter. When success is false, the response is either null, after an HTTP error or
     * failure, or a body whose status is neither 1 nor -1.
     */
    public void getRepresentativeDetail(final ISalesRepresentativePresenter presenter, String userId) {

        WebServiceConnection.getInstance().getRepoDetail(userId).enqueue(new Callback<SalesRepresentativeResponse>() {
            @Override
            public void onResponse(Call<SalesRepresentativeResponse> call, Response<SalesRepresentativeResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getResponse().getStatus() == 1) {
                        presenter.handleData(response.body().getResponse(), true);
                    } else if (response.body().getResponse().getStatus() == -1) {
                        Log.e("???", "getStatus  :: " + response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();
                    } else {
                        presenter.handleData(response.body().getResponse(), false);


                    }
                } else {
                    presenter.handleData(null, false);
                }


            }

            @Override
            public void onFailure(Call<SalesRepresentativeResponse> call, Throwable t) {
                presenter.handleData(null, false);

            }
        });
    }

}
