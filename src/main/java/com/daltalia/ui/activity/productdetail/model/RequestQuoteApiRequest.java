/*
 * Sends quote requests and PDF uploads to the server asynchronously through Retrofit and reports
 * each outcome to the presenter. Both calls read a status field from the response body. A status
 * of 1 is treated as success, -1 sends the user to the login screen with no presenter callback,
 * and any other value passes the server's message on as a failure. HTTP errors and network
 * failures report a fixed fallback message instead.
 */
package com.daltalia.ui.activity.productdetail.model;

import android.util.Log;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.modelUploadPdf.PdfUpload;
import com.daltalia.ui.activity.productdetail.presenter.IProductDetailPresenter;
import com.daltalia.ui.activity.productdetail.view.ProductDetailActivity;
import com.daltalia.webconnection.WebServiceConnection;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestQuoteApiRequest  {
    private IProductDetailPresenter productDetailPresenter;
    private ProductDetailActivity productDetailActivity;

    public RequestQuoteApiRequest(ProductDetailActivity productDetailActivity, IProductDetailPresenter productDetailPresenter) {
        this.productDetailActivity = productDetailActivity;
        this.productDetailPresenter = productDetailPresenter;
    }

    /**
     * Enqueues the call and returns at once. The result reaches the presenter later through
     * onResultRequestQuote, carrying the response body as data only when status is 1.
     */
    public void requestQuoteFromServer(String userid, String productId, String name, String company, String email, String phone, String comment) {
        WebServiceConnection.getInstance().requestQuote(userid, productId, name, company, email, phone,comment).enqueue(new Callback<RequestQuoteProp>() {
            @Override
            public void onResponse(Call<RequestQuoteProp> call, Response<RequestQuoteProp> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResponse().getStatus() == 1){
                        productDetailPresenter.onResultRequestQuote(response.body(), response.body().getResponse().getMessage());
                    }else if (response.body().getResponse().getStatus() == -1){
                        Log.e("???", "getStatus  :: "+response.body().getResponse().getStatus());
                        // No presenter callback fires on this branch, so the view gets neither a
                        // toast nor onComplete for this request.
                        HomeActivity.getInstance().navigateToLogin();
                    }else{

                        // Any status other than 1 or -1 passes null data so the receiver can tell
                        // it from success, while still showing the server's own message.
                        productDetailPresenter.onResultRequestQuote(null, response.body().getResponse().getMessage());
                    }

                } else {

                    // The response was not a 2xx, so the body is never read and a fixed message is
                    // reported with null data.
                    productDetailPresenter.onResultRequestQuote(null, "Something wrong, Please try later");
                }
            }

            @Override
            public void onFailure(Call<RequestQuoteProp> call, Throwable t) {
                // Covers network errors and unparseable responses, reported the same way as an
                // HTTP error.
                productDetailPresenter.onResultRequestQuote(null, "Something wrong, Please try later");
            }
        });
    }

    /**
     * The upload result carries only a message, so a status of 1 and any other non -1 status reach
     * onResultUploadPdf in exactly the same form.
     */
    public void uploadPdfToServer(RequestBody userid, RequestBody productId, MultipartBody.Part body) {
        // uploadPdf takes the file part first, then the user id and the product id.
        WebServiceConnection.getInstance().uploadPdf(body, userid, productId).enqueue(new Callback<PdfUpload>() {
            @Override
            public void onResponse(Call<PdfUpload> call, Response<PdfUpload> response) {
                if (response.isSuccessful()) {

                    if (response.body().getResponse().getStatus() == 1) {
                        productDetailPresenter.onResultUploadPdf(response.body().getResponse().getMessage());
                    }else if (response.body().getResponse().getStatus() == -1){
                        Log.e("???", "getStatus  :: "+response.body().getResponse().getStatus());
                        HomeActivity.getInstance().navigateToLogin();
                    }else {
                        productDetailPresenter.onResultUploadPdf(response.body().getResponse().getMessage());
                    }


                } else {
                    // Same fixed fallback text as the quote request uses for a non-2xx response.
                    productDetailPresenter.onResultUploadPdf("Something wrong, Please try later");
                }
            }

            @Override
            public void onFailure(Call<PdfUpload> call, Throwable t) {
                productDetailPresenter.onResultUploadPdf("Something wrong, Please try later");
            }
        });
    }
}
