/*
 * Forgot-password screen: it takes an email and hands it to the presenter on submit, showing
 * progress and toasts as the presenter directs. It closes itself on success or when back is
 * tapped.
 */
package com.daltalia.ui.activity.forgotpassword.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.forgotpassword.presenter.ForgetPassPresenter;
import com.daltalia.ui.activity.forgotpassword.presenter.IForgetPassPresenter;
import com.daltalia.ui.customview.CustomButton;
import com.daltalia.ui.customview.EditTextBottomLine;

public class ForgotPassActivity extends BaseActivity implements IForgetPassView {
    EditTextBottomLine emailET;
    CustomButton submitBT;
    IForgetPassPresenter presenter;
    ImageView backIV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytic("Forget_Password_Screen");
        setContentView(R.layout.activity_orgot_pass);
        // The presenter gets this activity both as the context for its strings and request and as
        // the view it reports to.
        presenter=new ForgetPassPresenter(this,this);
        initUi();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void forgetPassword(String email) {
    }

    public void initUi(){
        emailET = findViewById(R.id.emailET);
        submitBT = findViewById(R.id.submitBT);
        backIV = findViewById(R.id.backIV);
        // Both buttons use the activity as their listener, so taps arrive in onClick.
        backIV.setOnClickListener(this);
        submitBT.setOnClickListener(this);
    }

    @Override
    public void onSucess() {
        finish();
    }

    @Override
    public void endProgress() {
        stopProgress();
    }

    @Override
    public void startProgress() {
        super.startProgress();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.backIV: finish();break;

            // The raw field text goes to the presenter, which does all the validation, so empty
            // text is reported there rather than blocked here.
            case R.id.submitBT: presenter.forgetPasswordToServer(emailET.getText().toString());

        }
    }
}
