/*
 * Callbacks a view implements to show an approval-status outcome message.
 */
package com.daltalia.ui.activity.notificationApproveStatus.view;

public interface IApproveStatus {
    void onApproveStatusSuccess(String message);
    void onApproveStatusFaliure(String message);
}
