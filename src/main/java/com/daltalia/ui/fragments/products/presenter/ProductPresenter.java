/*
 * Sits between an IProductView and ProductListRequest: it starts the view's progress, launches the
 * request, and turns the asynchronous result into either a product display or a message.
 */
package com.daltalia.ui.fragments.products.presenter;

import androidx.fragment.app.Fragment;

import com.daltalia.ui.fragments.products.model.Product;
import com.daltalia.ui.fragments.products.model.ProductListRequest;
import com.daltalia.ui.fragments.products.view.IProductView;

import java.util.List;

public class ProductPresenter implements IProductPresenter {
    private IProductView view;
    private Fragment frag;

    public ProductPresenter(Fragment frag, IProductView view) {
        this.view = view;
        this.frag = frag;
    }

    /**
     * Progress always ends first. Null, which covers every failure path, and an empty list each
     * become a message; only a non-empty list reaches view.handleResult.
     */
    @Override
    public void handleResult(List<Product> productList) {
        view.endProgress();
        if (productList==null){
            view.showMessage("Something wrong,Please try later");

        }else {
            if (productList.size()==0){
                view.showMessage("No product found.");
            } else {
                view.handleResult(productList);
            }
        }


    }

    /**
     * A fresh request object is built on every call.
     */
    @Override
    public void getProductListFromServer(int category) {
        view.startProgress();
        ProductListRequest productListRequest = new ProductListRequest(frag);
        productListRequest.getProductsList(this, category);
    }
}
