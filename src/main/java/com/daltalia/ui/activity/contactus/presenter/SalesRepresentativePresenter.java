/*
 * Starts the sales-rep detail request using the stored user id and turns the reply into view
 * calls, passing itself so the reply comes back through handleData.
 */
package com.daltalia.ui.activity.contactus.presenter;

import com.daltalia.ui.activity.contactus.model.Response;
import com.daltalia.ui.activity.contactus.model.SalesRepresentativeDetailRequest;
import com.daltalia.ui.activity.contactus.view.ISalesRepresentativeView;
import com.daltalia.ui.activity.contactus.view.SalesRepresentativeActivity;

public class SalesRepresentativePresenter implements ISalesRepresentativePresenter
{
    private SalesRepresentativeActivity activity;
    private ISalesRepresentativeView view;
    public SalesRepresentativePresenter(SalesRepresentativeActivity activity,ISalesRepresentativeView view)
    {
        this.activity= activity;
        this.view= view;
    }

    @Override
    public void getRepresentativeDetail() {
        // The activity supplies the request's context, and the user id comes from its pref store.
        SalesRepresentativeDetailRequest request = new SalesRepresentativeDetailRequest(activity);
        request.getRepresentativeDetail(this,activity.pref.getString("user_id"));
    }

    @Override
    public void handleData(Response response, boolean isSuccess) {

        // A null reply only shows a generic message, while a failed reply also calls
        // handleResult(null) so the view switches to its error state.
        if (response == null){
            view.showMessage("Something wrong, please try later.");
            return;
        }
        if (isSuccess){
            view.handleResult(response.getData());
        }else {
            view.showMessage(response.getMessage());
            view.handleResult(null);
        }

    }
}
