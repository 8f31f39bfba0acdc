/*
 * Sends pricing and inventory requests through the shared WebServiceConnection client and routes
 * each reply to PricingPresenter.handledata. Both methods enqueue an asynchronous Retrofit call
 * and sort the result the same way. Server status 1 passes the body as successful. Status -1 sends
 * the user to login via HomeActivity. Any other status passes the body as unsuccessful, and an
 * HTTP error or network failure passes null. The stored activity serves only as the context for
 * SharedPref.
 */
package com.daltalia.ui.activity.pricing.model;

import android.util.Log;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.pricing.presenter.PricingPresenter;
import com.daltalia.ui.activity.pricing.view.PricingActivity;
import com.daltalia.util.SharedPref;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PricingDetailRequest {
    PricingActivity pricingActivity;

    public PricingDetailRequest(PricingActivity pricingActivity) {
        this.pricingActivity = pricingActivity;
    }

    public void getPricingDetail(final PricingPresenter pricingPresenter) {
        // The id is read from SharedPref under user_id on every call, so it reflects whatever was
        // last saved there.
        String userOrGuest = new SharedPref(pricingActivity).getString("user_id");
        WebServiceConnection.getInstance().getPricingDetailRequest(userOrGuest).enqueue(new Callback<PricingDetailResponse>() {
            @Override
            public void onResponse(Call<PricingDetailResponse> call, Response<PricingDetailResponse> response) {
                if (response.isSuccessful()) {
                    // Example: status 1 gives handledata(body, true); status 0 gives
                    // handledata(body, false), so the presenter shows the server's message.
                    if (response.body().getResponse().getStatus() == 1) {
                        pricingPresenter.handledata(response.body(), true);
                    } else  if(response.body().getResponse().getStatus()== -1){
                        Log.e("???", "getStatus  :: " + response.body().getResponse().getStatus());
                        // The presenter is not notified on this path; control passes to the login
                        // flow instead.
                        HomeActivity.getInstance().navigateToLogin();

                    }else {
                        pricingPresenter.handledata(response.body(), false);
                    }

                } else {
                    // A non-2xx reply is reported as null, which the presenter turns into its
                    // generic error message.
                    pricingPresenter.handledata(null, false);
                }

            }

            @Override
            public void onFailure(Call<PricingDetailResponse> call, Throwable t) {
                pricingPresenter.handledata(null, false);
            }
        });

    }

    public void getInventoryDetail(final PricingPresenter pricingPresenter) {
         // Unlike getPricingDetail, the id comes from the static HomeActivity.userID field rather
         // than SharedPref, and replies are classified by the same status rules.
         WebServiceConnection.getInstance().getInventoryDetailRequest(HomeActivity.userID).enqueue(new Callback<PricingDetailResponse>() {
            @Override
            public void onResponse(Call<PricingDetailResponse> call, Response<PricingDetailResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResponse().getStatus() == 1) {
                        pricingPresenter.handledata(response.body(), true);

                        Log.e(">>", "getInventoryDetail  :: "+response.body().getResponse());



                    } else  if(response.body().getResponse().getStatus()== -1){
                        Log.e("???", "getStatus  :: " + response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();

                    }else {
                        pricingPresenter.handledata(response.body(), false);
                    }

                } else {
                    pricingPresenter.handledata(null, false);
                }

            }

            @Override
            public void onFailure(Call<PricingDetailResponse> call, Throwable t) {
                pricingPresenter.handledata(null, false);
            }
        });

    }
}
