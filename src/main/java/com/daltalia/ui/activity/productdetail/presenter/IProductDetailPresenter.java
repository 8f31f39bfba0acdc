/*
 * Contract between the product detail screen and its network layer. Two methods start requests,
 * and the two onResult methods receive their outcomes; quote results carry null data on failure.
 */
package com.daltalia.ui.activity.productdetail.presenter;

import com.daltalia.ui.activity.productdetail.model.RequestQuoteProp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IProductDetailPresenter {
    void requestQuote(String userId, String productId, String name, String company, String email, String phone, String comment);

    void onResultRequestQuote(RequestQuoteProp data, String message);

    void onResultUploadPdf(String message);

    void uploadPdf(RequestBody userid, RequestBody productId, MultipartBody.Part body);


}
