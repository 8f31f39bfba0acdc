/*
 * Asks the server for the current user's inventory data through an async Retrofit call and reports
 * the outcome to the inventory presenter. The request is keyed by HomeActivity.userID. The
 * response status picks the path: 1 passes the body as success, -1 sends the user to the login
 * screen without calling the presenter, and any other status passes the body as failure. HTTP
 * errors and network failures pass null as failure.
 */
package com.daltalia.ui.activity.inventory.model;

import android.util.Log;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.inventory.presenter.IInventoryPresenter;
import com.daltalia.ui.activity.inventory.presenter.InventoryPresenter;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;

public class InventoryScreenDataRequest {
    IInventoryPresenter inventoryPresenter;

    public InventoryScreenDataRequest(InventoryPresenter inventoryPresenter) {
        this.inventoryPresenter = inventoryPresenter;
    }

    /**
     * enqueue returns at once, and the callback runs later with the server result.
     */
    public void inventoryDataRequestToServer() {
        Call<InventoryData> call = WebServiceConnection.getInstance().getInvertorResponse(HomeActivity.userID);
        call.enqueue(new Callback<InventoryData>() {
            @Override
            public void onResponse(Call<InventoryData> call, retrofit2.Response<InventoryData> response) {
                if (response.isSuccessful()) {
                    if(response.body().getResponse().getStatus()==1) {
                        inventoryPresenter.onSuccess(true,response.body());

                    }else if(response.body().getResponse().getStatus()==-1){
                        Log.e("???","getStatus  :: "+response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();
                    } else{
                        inventoryPresenter.onSuccess(false,response.body());
                    }
                }else{
                    // A null body tells the presenter to fall back to its generic error text.
                    inventoryPresenter.onSuccess(false,null);
                }
            }
            @Override
            public void onFailure(Call<InventoryData> call, Throwable t) {
                inventoryPresenter.onSuccess(false,null);
            }

        });
    }
}
