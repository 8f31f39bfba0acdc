/*
 * Fetches one category's product list asynchronously through the shared web service connection and
 * reports the outcome to an IProductPresenter. The presenter gets the product list when the status
 * is 1. It gets null for any other status except -1, for an unsuccessful HTTP response, or for a
 * network failure; status -1 sends the app to login instead.
 */
package com.daltalia.ui.fragments.products.model;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.fragments.products.presenter.IProductPresenter;
import com.daltalia.util.SharedPref;
import com.daltalia.webconnection.WebServiceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListRequest {
    private Fragment fragment;

    public ProductListRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public void getProductsList(final IProductPresenter productPresenter, int category_id) {
        new SharedPref(fragment.getActivity()).getString("user_id");

        // The call is keyed on the static HomeActivity.userID, and enqueue returns at once, so
        // callers must not expect a result when this method returns; the callback below runs
        // later.
        WebServiceConnection.getInstance().getProductList(HomeActivity.userID, category_id).enqueue(new Callback<ProductReponse>() {
            @Override
            public void onResponse(Call<ProductReponse> call, Response<ProductReponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResponse().getStatus().intValue() == 1) {
                        productPresenter.handleResult(response.body().getResponse().getData().getProducts());
                    }
                    else if (response.body().getResponse().getStatus().intValue() == -1) {
                        Log.e("???", "getStatus  :: "+ response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();

                    }
                    else {
                        productPresenter.handleResult(null);
                    }
                } else {
                    productPresenter.handleResult(null);
                }
            }

            @Override
            public void onFailure(Call<ProductReponse> call, Throwable t) {
                productPresenter.handleResult(null);
            }
        });
    }
}
