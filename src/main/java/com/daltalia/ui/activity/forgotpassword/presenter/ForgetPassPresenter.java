/*
 * Validates the entered email, starts the forgot-password request, and relays its result to the
 * view, stopping progress before anything else.
 */
package com.daltalia.ui.activity.forgotpassword.presenter;

import android.util.Patterns;

import com.daltalia.R;
import com.daltalia.ui.activity.forgotpassword.model.ForgetPasswordRequest;
import com.daltalia.ui.activity.forgotpassword.view.ForgotPassActivity;
import com.daltalia.ui.activity.forgotpassword.view.IForgetPassView;

public class ForgetPassPresenter implements IForgetPassPresenter {
    ForgotPassActivity activity;
    IForgetPassView view;
    public ForgetPassPresenter(ForgotPassActivity activity,IForgetPassView view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResult(boolean isSuccess, String message) {
        view.endProgress();

        // On success the view closes first, and the server message is then still shown as a toast.
        if (isSuccess) {
            view.onSucess();
        }
        view.showMessage(message);
    }

    @Override
    public void forgetPasswordToServer(String email) {

        // Checks run in order: empty input first, then Android's email pattern. Progress starts
        // only once both pass; for example "a@b" has no dot in its domain, so it fails the pattern
        // and only shows a message.
        if (email.isEmpty()){
            view.showMessage(activity.getString(R.string.emailempty));
        }else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            view.showMessage(activity.getString(R.string.validemailaddress));
        }else{
            view.startProgress();
            ForgetPasswordRequest request = new ForgetPasswordRequest(activity,this);
            request.forgetRequestToServer(email);
        }

    }
}
