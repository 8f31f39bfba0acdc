/*
 * Runs an approval-status lookup between the view and ApproveStatusRequest.
 * requestToServerForNotification forwards a user id to the request object, which replies through
 * responseToServerForNotification, and the presenter turns the numeric approve status into a
 * success or failure message for the view.
 */
package com.daltalia.ui.activity.notificationApproveStatus.presenter;

import com.daltalia.ui.activity.modelApproveState.ApproveStatusRequest;
import com.daltalia.ui.activity.modelApproveState.UserIdResponse;
import com.daltalia.ui.activity.notificationApproveStatus.view.IApproveStatus;

public class ApproveStatusPresenter implements IApproveStatusPresenter {
    IApproveStatus approveStatusActivity;
    ApproveStatusRequest approveStatusRequest;

    public ApproveStatusPresenter(IApproveStatus approveStatusActivity) {
        this.approveStatusActivity = approveStatusActivity;
        // Passing this lets ApproveStatusRequest call back into responseToServerForNotification
        // when its reply arrives.
        approveStatusRequest = new ApproveStatusRequest(this);
    }

    @Override
    public void requestToServerForNotification(int userId) {
        approveStatusRequest.notificationRequestToServer(userId);
    }

    @Override
    public void responseToServerForNotification(boolean status, UserIdResponse userIdResponse) {
        // When status is false the view gets neither callback.
        if (status) {

            // The approve status arrives as a string; parseInt throws NumberFormatException on
            // non-numeric text, and values other than 0, 1 or 2 produce no callback.
            int checkStatus = Integer.parseInt(userIdResponse.getResponse().getData().getApproveStatus());
            if (checkStatus == 1) {
                approveStatusActivity.onApproveStatusSuccess("Request granted");
            } else if (checkStatus == 0) {
                approveStatusActivity.onApproveStatusFaliure("Your account is not approved by Admin");
            }else if(checkStatus==2){
                approveStatusActivity.onApproveStatusFaliure("Your account does not exists");
            }
        }
    }
}
