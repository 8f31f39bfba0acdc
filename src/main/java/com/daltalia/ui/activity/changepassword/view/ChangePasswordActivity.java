/*
 * Screen that collects old, new and confirm passwords and forwards them, trimmed and with the
 * stored user_id, to ChangePasswordPresenter. The presenter validates them and later calls back
 * showMessage or onSucess here. It receives this activity both as the activity and as the view, so
 * it drives progress and reads strings directly.
 */
package com.daltalia.ui.activity.changepassword.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.changepassword.presenter.ChangePasswordPresenter;
import com.daltalia.ui.activity.changepassword.presenter.IChangePasswordPresenter;
import com.daltalia.ui.customview.CustomButton;
import com.daltalia.ui.customview.EditTextBottomLine;

public class ChangePasswordActivity extends BaseActivity implements IChangePasswordView {


    CustomButton submitBT;

    IChangePasswordPresenter changePasswordPresenter;

    ImageView backIV;
    EditTextBottomLine oldPassword;
    EditTextBottomLine newpassword;
    EditTextBottomLine confirmpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytic("Change_Password_Screen");
        setContentView(R.layout.activity_change_password);
        // Created before initUI wires the clicks, so a submit tap always finds a presenter.
        changePasswordPresenter = new ChangePasswordPresenter(this, this);
        initUI();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);

    }


    /**
     * Closes the screen once the server accepts the change; the presenter shows its message right
     * after calling this.
     */
    @Override
    public void onSucess() {
        finish();
    }

    @Override
    public void changePassword(String userId, String oldPassword, String newPassword, String confirmPassword) {

        changePasswordPresenter.changePasswordFromServer(userId, oldPassword, newPassword, confirmPassword);

    }

    public void initUI() {

        submitBT = findViewById(R.id.submitBT);

        oldPassword = findViewById(R.id.etoldpass);
        newpassword = findViewById(R.id.etnewpass);
        confirmpassword = findViewById(R.id.etconfirmpass);
        backIV = findViewById(R.id.backIV);


        // Both views route to this activity's onClick, which tells them apart by view id.
        backIV.setOnClickListener(this);

        submitBT.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.backIV:
                finish();
                break;

            case R.id.submitBT :

                // Trimming means a password padded with spaces is checked and sent without them;
                // for example, "  abcde " becomes abcde and passes the length check.
                changePassword(
                        pref.getString("user_id"),
                        oldPassword.getText().toString().trim(),
                        newpassword.getText().toString().trim(),
                        confirmpassword.getText().toString().trim()
                );

                break;


        }
    }
}
