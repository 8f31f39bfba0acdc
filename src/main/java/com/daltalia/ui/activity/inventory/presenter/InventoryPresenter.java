/*
 * Connects the inventory view and the server request. requestData builds a request bound to this
 * presenter, and the request later calls onSuccess, which either passes the data to the view's
 * handleResult or shows a message.
 */
package com.daltalia.ui.activity.inventory.presenter;

import com.daltalia.ui.activity.inventory.model.InventoryData;
import com.daltalia.ui.activity.inventory.model.InventoryScreenDataRequest;
import com.daltalia.ui.activity.inventory.view.IInventoryView;

public class InventoryPresenter implements IInventoryPresenter {
IInventoryView inventoryActivity;
    public InventoryPresenter(IInventoryView inventoryActivity) {
        this.inventoryActivity=inventoryActivity;
    }
    @Override
    public void requestData() {
        // A new request is made on each call, and it keeps this presenter so its callback can
        // report back.
        InventoryScreenDataRequest inventoryScreenDataRequest=new InventoryScreenDataRequest(this);
        inventoryScreenDataRequest.inventoryDataRequestToServer();
    }

    @Override
    public void onSuccess(boolean result, InventoryData data) {
        if(result){
            inventoryActivity.handleResult(data);
        }else{
        // On failure, a non-null body carries the server's own message, and null means an HTTP
        // error or network failure, so generic text is shown.
        if(data!=null){
            inventoryActivity.showMessage(data.getResponse().getMessage());
        }else{
            inventoryActivity.showMessage("Something went wrong");
        }
        }
    }

    @Override
    public void onFaliure(String result) {

    }
}
