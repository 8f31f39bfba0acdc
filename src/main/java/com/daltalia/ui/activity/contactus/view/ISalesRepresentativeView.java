/*
 * What the sales-rep screen must do: show progress, messages, and rep data.
 */
package com.daltalia.ui.activity.contactus.view;

import com.daltalia.ui.activity.contactus.model.Data;

public interface ISalesRepresentativeView {
    void startProgress();

    void showMessage(String message);

    void endProgress();

    void handleResult(Data data);
}
