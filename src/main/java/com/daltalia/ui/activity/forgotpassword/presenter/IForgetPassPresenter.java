/*
 * Presenter contract for the forgot-password flow: submit an email, receive the outcome.
 */
package com.daltalia.ui.activity.forgotpassword.presenter;

public interface IForgetPassPresenter {

     void forgetPasswordToServer(String email);

    void onResult(boolean isSuccess, String message);
}
