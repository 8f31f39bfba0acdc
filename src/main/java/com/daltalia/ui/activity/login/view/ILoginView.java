/*
 * Login screen contract: submit credentials, show messages, and open the home, sign-up or
 * password-recovery screens.
 */
package com.daltalia.ui.activity.login.view;

public interface ILoginView {

    void login(String userName, String password);

    void showMessage(String message);

    void onSuccess();

    void signUpScreen();

    void forgetPasswordScreen();
}
