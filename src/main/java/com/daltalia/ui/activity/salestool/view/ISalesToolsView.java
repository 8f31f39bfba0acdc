/*
 * Callbacks the presenter uses to hand the calculator screen either parsed server data or error
 * text.
 */
package com.daltalia.ui.activity.salestool.view;

import com.daltalia.ui.activity.salestool.model.SalesROIThreeData;

public interface ISalesToolsView {
    void startProgress();

    void endProgress();

    void handleResult(SalesROIThreeData body);

    void showErrorMessage(String s);
}
