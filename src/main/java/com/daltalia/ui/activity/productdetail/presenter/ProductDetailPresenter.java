/*
 * Starts each quote or upload through a new RequestQuoteApiRequest and forwards the results to the
 * activity. It keeps no per-request state, and every result comes back through this instance's
 * callbacks. A quote result both shows a toast and calls onComplete, while an upload result only
 * shows a message.
 */
package com.daltalia.ui.activity.productdetail.presenter;

import com.daltalia.ui.activity.modelApproveState.ApproveStatusRequest;
import com.daltalia.ui.activity.productdetail.model.RequestQuoteApiRequest;
import com.daltalia.ui.activity.productdetail.model.RequestQuoteProp;
import com.daltalia.ui.activity.productdetail.view.IProductDetailView;
import com.daltalia.ui.activity.productdetail.view.ProductDetailActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProductDetailPresenter implements IProductDetailPresenter {
    ProductDetailActivity productDetailActivity;
    IProductDetailView iProductDetailView;
    ApproveStatusRequest approveStatus;

    public ProductDetailPresenter(ProductDetailActivity productDetailActivity, IProductDetailView iProductDetailView) {
        this.productDetailActivity = productDetailActivity;
        this.iProductDetailView = iProductDetailView;

    }

    @Override
    public void requestQuote(String userId, String productId, String name, String company, String email, String phone,String comment) {
        // A fresh request object is made for each call and is handed this presenter so its
        // Retrofit callback can report back here.
        new RequestQuoteApiRequest(productDetailActivity, this).requestQuoteFromServer(userId, productId, name, company, email, phone,comment);

    }

    @Override
    public void onResultRequestQuote(RequestQuoteProp data, String message) {

        // The message is shown first, then onComplete runs even on failure, with data set to null.
        productDetailActivity.showToast(message);
        productDetailActivity.onComplete(data);

    }

    @Override
    public void uploadPdf(RequestBody userid, RequestBody productId, MultipartBody.Part body) {
        new RequestQuoteApiRequest(productDetailActivity, this).uploadPdfToServer(userid, productId, body);
    }

    @Override
    public void onResultUploadPdf(String message) {
        // Success and failure messages are shown alike, since the upload callback passes no
        // status.
        productDetailActivity.showMsg(message);
    }

}
