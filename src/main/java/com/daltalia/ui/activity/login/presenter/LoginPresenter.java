/*
 * Checks login input, starts the server request, and turns the server's approve status into
 * navigation or a message. loginToServer validates fields and shows progress before
 * LoginApiRequest runs. handleResult always stops that progress first, then on approval saves the
 * user id and a logged-in flag and tells the view, or stores a false flag with an explanation.
 */
package com.daltalia.ui.activity.login.presenter;

import com.daltalia.R;
import com.daltalia.ui.activity.login.model.LoginApiRequest;
import com.daltalia.ui.activity.login.model.Response;
import com.daltalia.ui.activity.login.view.ILoginView;
import com.daltalia.ui.activity.login.view.LoginActivity;

public class LoginPresenter implements ILoginPresenter {
private LoginActivity activity;
private ILoginView view;
    public LoginPresenter(LoginActivity activity, ILoginView view) {
        this.activity = activity;
        this.view=view;
    }
    @Override
    public void loginToServer(String userName, String password) {
        // Checks run in order and stop at the first failure, so an empty username is reported even
        // when the password is also empty.
        if(userName.isEmpty()){
            view.showMessage(activity.getString(R.string.usernameempty));
        }else if(password.isEmpty()){
            view.showMessage(activity.getString(R.string.passwordempty));
        }else if(password.length()<=4){
            view.showMessage(activity.getString(R.string.passwordlimit));
        }else{
            activity.startProgress();
            LoginApiRequest loginApiRequest=new LoginApiRequest(this,activity);
            loginApiRequest.loginResuestToServer(userName,password);
        }
    }

    @Override
    public void handleResult(boolean result, Response message) {
        // Progress is stopped before the null check, so it also ends on network or HTTP failure.
        activity.stopProgress();

        if(message==null) {
            return;
        }

        // The outcome follows the approve status text in the data; a non-numeric value makes
        // parseInt throw NumberFormatException.
        int status= Integer.parseInt(message.getData().getApproveStatus());
        if(status==1) {
            activity.pref.setString("userId",message.getData().getUserId());
            activity.pref.setBoolean("check_login", true);
            view.onSuccess();
        }else if(status==0){
            view.showMessage("Your account is not approved by Admin");
            activity.pref.setBoolean("check_login", false);

        } else if(status==2){
            view.showMessage("Your account is denied by admin");
            activity.pref.setBoolean("check_login", false);
        }

    }



}
