/*
 * Lets a view request a category's products and lets the request return them, or null.
 */
package com.daltalia.ui.fragments.products.presenter;

import com.daltalia.ui.fragments.products.model.Product;

import java.util.List;

public interface IProductPresenter {
    void handleResult(List<Product> productList);

    void getProductListFromServer(int category);
}
