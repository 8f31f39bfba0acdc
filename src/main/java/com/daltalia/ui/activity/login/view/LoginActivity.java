/*
 * Login screen that collects a user name and password, hands them to a LoginPresenter, and moves
 * to the home screen when the presenter reports success. The activity is the click listener for
 * the login button, the sign-up text and the forgot-password text, and all three clicks go through
 * its single onClick handler. The presenter is built in onCreate before initUI wires the
 * listeners, so it exists before any click can reach login.
 */
package com.daltalia.ui.activity.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.forgotpassword.view.ForgotPassActivity;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.login.presenter.LoginPresenter;
import com.daltalia.ui.activity.signup.view.SignUpActivity;
import com.daltalia.ui.customview.CustomButton;
import com.daltalia.ui.customview.CustomtextViewRegular;
import com.daltalia.ui.customview.EditTextBottomLine;

public class LoginActivity extends BaseActivity implements ILoginView {
    private CustomtextViewRegular signUpTV, tvForgotPassword;
    private CustomButton loginBT;
    private EditTextBottomLine userNameET, passwordET;
    private LoginPresenter presenter;
    private LinearLayout signupLL;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title window feature has to be requested before content is set, so it comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        firebaseAnalytic("Login_Screen");
        presenter = new LoginPresenter(this, this);
        initUI();
    }

    private void initUI() {
        loginBT = findViewById(R.id.loginBT);
        userNameET = findViewById(R.id.userNameET);
        passwordET = findViewById(R.id.passwordET);
        signupLL = findViewById(R.id.signupLL);
        signUpTV = findViewById(R.id.signUpTV);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        signUpTV.setOnClickListener(this);
        loginBT.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
    }

    @Override
    public void login(String userName, String password) {
        presenter.loginToServer(userName, password);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onSuccess() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes the login screen from the back stack, so pressing back from home does not
        // return here.
        finish();
    }

    @Override
    public void signUpScreen() {
        startActivity(new Intent(this, SignUpActivity.class));
    }

    @Override
    public void forgetPasswordScreen() {
        startActivity(new Intent(this, ForgotPassActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signUpTV:
                signUpScreen();
                break;
            case R.id.loginBT:
                // Both fields are trimmed, so surrounding spaces never reach the presenter; empty
                // fields are passed on unchanged.
                login(userNameET.getText().toString().trim(), passwordET.getText().toString().trim());
                break;
            case R.id.tvForgotPassword:
                forgetPasswordScreen();
                break;
        }
    }
}
