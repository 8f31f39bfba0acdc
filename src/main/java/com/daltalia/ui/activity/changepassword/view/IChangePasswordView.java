/*
 * View contract the presenter drives: show messages, react to success, and start a change request.
 */
package com.daltalia.ui.activity.changepassword.view;

public interface IChangePasswordView {

    public void showMessage(String message);


    public void onSucess();

    public void changePassword(String userId, String oldPassword, String newPassword, String confirmPassword);


}
