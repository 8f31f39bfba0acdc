/*
 * Presenter contract: start the sales-rep detail request and take back its reply.
 */
package com.daltalia.ui.activity.contactus.presenter;

import com.daltalia.ui.activity.contactus.model.Response;

public interface ISalesRepresentativePresenter {
    void handleData(Response response, boolean isSuccess);

    void getRepresentativeDetail();
}
