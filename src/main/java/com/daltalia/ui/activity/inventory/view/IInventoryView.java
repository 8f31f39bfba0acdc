/*
 * Callbacks the inventory presenter uses on its screen: render loaded data, show a message text,
 * and start or end a progress indicator.
 */
package com.daltalia.ui.activity.inventory.view;

import com.daltalia.ui.activity.inventory.model.InventoryData;

public interface IInventoryView {
    public void handleResult(InventoryData data);
    public void showMessage(String error);
    public void startProgress();
    public void endProgress();
}
