/*
 * Validates the three password fields and, only when all pass, starts progress and hands the
 * request to a new ChangePasswordRequest. That request reports back through onResult, which stops
 * progress and updates the view.
 */
package com.daltalia.ui.activity.changepassword.presenter;

import com.daltalia.R;
import com.daltalia.ui.activity.changepassword.model.ChangePasswordRequest;
import com.daltalia.ui.activity.changepassword.view.ChangePasswordActivity;
import com.daltalia.ui.activity.changepassword.view.IChangePasswordView;

public class ChangePasswordPresenter implements IChangePasswordPresenter {

    private ChangePasswordActivity activity;
    IChangePasswordView view;

    public ChangePasswordPresenter(ChangePasswordActivity activity, IChangePasswordView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Checks stop at the first failure, in this order: old empty, old too short, new empty, new
     * too short, confirm empty, confirm too short, new and confirm differ. A length of 4 or less
     * fails, so abcd shows the length message while abcde passes, and each tap shows at most one
     * message.
     */
    @Override
    public void changePasswordFromServer(String userid, String oldPassword, String newPassword, String confirmPassword) {

        if (oldPassword.isEmpty()) {
            view.showMessage(activity.getString(R.string.oldpass));
        } else if (oldPassword.length() <= 4) {
            view.showMessage(activity.getString(R.string.passwordlimit));
        } else if (newPassword.isEmpty()) {
            view.showMessage(activity.getString(R.string.newpass));
        } else if (newPassword.length() <= 4) {
            view.showMessage(activity.getString(R.string.passwordlimit));
        }  else if (confirmPassword.isEmpty()) {
            view.showMessage(activity.getString(R.string.confirmpass));
        } else if (confirmPassword.length() <= 4) {
            view.showMessage(activity.getString(R.string.passwordlimit));
        } else if (!newPassword.equals(confirmPassword)) {
            view.showMessage(activity.getString(R.string.confirmpassnot));

        } else {

            activity.startProgress();
            new ChangePasswordRequest(activity, this).changeResuestToServer(userid,oldPassword,newPassword);

        }
    }

    /**
     * Progress always stops first. On success the view's onSucess runs before the server message
     * is shown; on failure only the message is shown.
     */
    @Override
    public void onResult(boolean success, String message) {
        activity.stopProgress();
        if (success) {
            view.onSucess();
        }
        view.showMessage(message);
    }

}
