/*
 * View callback for a finished quote; data is null on failure.
 */
package com.daltalia.ui.activity.productdetail.view;

import com.daltalia.ui.activity.productdetail.model.RequestQuoteProp;

public interface IProductDetailView {
    void onComplete(RequestQuoteProp data);

}
