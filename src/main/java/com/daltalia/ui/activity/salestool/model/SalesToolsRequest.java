/*
 * Fetches the sales tool data for the current user through Retrofit and reports the outcome to the
 * presenter. The call is queued and returns at once, so results arrive later in the callback.
 * Status 1 passes the body as a success, and status -1 sends the user to the login screen without
 * telling the presenter. Any other status passes the body with its message as a failure, while an
 * unsuccessful HTTP reply or a network failure passes a null body.
 */
package com.daltalia.ui.activity.salestool.model;

import android.util.Log;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.salestool.presenter.ISalesToolPresenter;
import com.daltalia.ui.activity.salestool.presenter.SalesToolPresenter;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;

public class SalesToolsRequest {

    /**
     * Receives every outcome except status -1, which goes to HomeActivity instead.
     */
    ISalesToolPresenter presenter;

    public SalesToolsRequest(SalesToolPresenter presenter) {
        this.presenter = presenter;
    }

    public void getSalesToolsDetail() {
        // The user id is read from HomeActivity's static field when this runs, not when the
        // request object is created.
        WebServiceConnection.getInstance().getSalesROIThreeData(HomeActivity.userID).enqueue(new Callback<SalesROIThreeData>() {
            @Override
            public void onResponse(Call<SalesROIThreeData> call, retrofit2.Response<SalesROIThreeData> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResponse().getStatus() == 1) {
                        presenter.handleSalesToolsDetail(response.body(), true);
                        Log.e("???","check getSalesToolsDetail :: "+response.body().getResponse());
                    } else if (response.body().getResponse().getStatus() == -1) {
                        Log.e("???","getStatus  :: "+response.body().getResponse().getStatus());

                        // No presenter call is made here, so the screen shows neither data nor an
                        // error toast before navigation.
                        HomeActivity.getInstance().navigateToLogin();
                    } else {
                        presenter.handleSalesToolsDetail(response.body(), false);
                    }
                } else {
                    // A null body tells the presenter to show its generic message, because an
                    // unsuccessful reply has no server message to use.
                    presenter.handleSalesToolsDetail(null, false);
                }
            }

            @Override
            public void onFailure(Call<SalesROIThreeData> call, Throwable t) {
                presenter.handleSalesToolsDetail(null, false);
            }
        });
    }
}
