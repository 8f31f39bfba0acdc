/*
 * Callbacks a presenter uses to drive a product screen's progress, message and list display.
 */
package com.daltalia.ui.fragments.products.view;

import com.daltalia.ui.fragments.products.model.Product;

import java.util.List;

public interface IProductView {

    void showMessage(String msg);

    void endProgress();

    void startProgress();

    void handleResult(List<Product> productList);


}
