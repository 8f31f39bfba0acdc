/*
 * Contract between the inventory screen and its request: requestData starts the load, and
 * onSuccess carries the outcome back.
 */
package com.daltalia.ui.activity.inventory.presenter;

import com.daltalia.ui.activity.inventory.model.InventoryData;

public interface IInventoryPresenter {
    public void requestData();

    public void onSuccess(boolean result, InventoryData data);

    public void onFaliure(String result);
}
