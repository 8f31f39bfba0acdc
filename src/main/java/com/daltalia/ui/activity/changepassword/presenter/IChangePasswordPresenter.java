/*
 * Presenter contract: validate and submit a password change, then receive its outcome through
 * onResult.
 */
package com.daltalia.ui.activity.changepassword.presenter;

public interface IChangePasswordPresenter {

    public void changePasswordFromServer(String userid, String oldPassword, String newPassword, String confirmPassword);

    public void onResult(boolean success, String message);

}
