/*
 * Validates sign-up input, starts the network requests and passes the results back to the
 * activity. Each request builds a new SignupApiRequest, which answers through onResult or
 * onEquipmentResponse. The activity is held twice: as the view interface for messages and the
 * equipment list, and as the concrete activity for string resources and progress.
 */
package com.daltalia.ui.activity.signup.presenter;

import android.util.Patterns;

import com.daltalia.R;
import com.daltalia.ui.activity.signup.model.SignupApiRequest;
import com.daltalia.ui.activity.signup.model.equipment.EquipmentResponse;
import com.daltalia.ui.activity.signup.view.ISignUpView;
import com.daltalia.ui.activity.signup.view.SignUpActivity;

public class SignUpPresenter implements ISignUpPresenter {
    private ISignUpView iSignUpView;
    private SignUpActivity signUpActivity;


    public SignUpPresenter(SignUpActivity signUpActivity, ISignUpView iSignUpView) {
        this.iSignUpView = iSignUpView;
        this.signUpActivity=signUpActivity;
    }


    @Override
    public void signUpToServer(String fullname,String username,String emailId,String equipmentId,String password,String confirmPassword) {
        // Checks run in this order and stop at the first failure, so the user sees one message at
        // a time. equipmentId is neither checked nor sent.
        if (username.isEmpty()) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.usernameempty), false);
        } else if (!username.matches("[a-zA-Z0-9]+")) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.username_Wrong), false);
        } else if (fullname.isEmpty()) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.fullname_error), false);
        }  else if (emailId.isEmpty()) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.emailempty), false);
        } else if (!emailId.matches(Patterns.EMAIL_ADDRESS.pattern())) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.validemailaddress), false);
        }  else if (password.isEmpty()) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.passwordempty), false);
        } else if (password.length() <= 4) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.passwordlimit), false);
        } else if (!password.equals(confirmPassword)) {
            iSignUpView.showMessage(signUpActivity.getString(R.string.confirm_password_msg), false);
        } else {
            // Progress starts only after every check passes, and onResult stops it once the server
            // replies or the call fails.
            signUpActivity.startProgress();
            new SignupApiRequest(this,signUpActivity).signupRequestToServer(fullname, username,emailId,password,this);
        }
    }

    @Override
    public void getEquipmentList() {
        new SignupApiRequest(this,signUpActivity).getEquipmentList();
    }

    @Override
    public void onResult(String message, boolean value) {
        // Both callback paths of the sign-up request end here. A true flag makes the activity go
        // on to the login screen.
        signUpActivity.stopProgress();
        signUpActivity.showMessage(message,value);
    }

    @Override
    public void onEquipmentResponse(EquipmentResponse body, int i) {
        // failed requests deliver no body
        if (body != null) {
            // The status code i is not examined; only the presence of a body matters.
            iSignUpView.setEqipmentListOnSpinner(body);
        }
    }
}
