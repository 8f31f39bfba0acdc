/*
 * Screen callbacks for the forgot-password flow: messages, progress, and success.
 */
package com.daltalia.ui.activity.forgotpassword.view;

public interface IForgetPassView {
    void forgetPassword(String email);

    void showMessage(String message);

    void onSucess();

    void endProgress();

    void startProgress();
}
