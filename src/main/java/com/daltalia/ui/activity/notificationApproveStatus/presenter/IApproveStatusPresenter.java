/*
 * Contract for starting an approval-status lookup by user id and receiving its outcome with a
 * flag.
 */
package com.daltalia.ui.activity.notificationApproveStatus.presenter;

import com.daltalia.ui.activity.modelApproveState.UserIdResponse;

public interface IApproveStatusPresenter {
    void requestToServerForNotification(int userId);

    void responseToServerForNotification(boolean status, UserIdResponse userIdResponse);
}
