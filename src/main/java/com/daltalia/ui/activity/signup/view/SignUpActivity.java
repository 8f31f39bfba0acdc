/*
 * Runs the sign-up screen. It creates the presenter, wires the form and asks for the equipment
 * list at start. The equipment text field does not take typing; tapping it opens a spinner, and a
 * choice fills the field and records the matching id in selectedEquipmentId. The sign-up button
 * reads the fields and hands them to the presenter, and a successful result clears the task and
 * opens login.
 */
package com.daltalia.ui.activity.signup.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.login.view.LoginActivity;
import com.daltalia.ui.activity.signup.model.equipment.EquipmentResponse;
import com.daltalia.ui.activity.signup.presenter.ISignUpPresenter;
import com.daltalia.ui.activity.signup.presenter.SignUpPresenter;
import com.daltalia.ui.customview.CustomButton;
import com.daltalia.ui.customview.EditTextBottomLine;

public class SignUpActivity extends BaseActivity implements ISignUpView{
    private EditTextBottomLine fullNameET;
    EditTextBottomLine userNameET,emailAddressET, equipmentTypeET, passwordET, confirmPasswordET;
    CustomButton signUpBT;
    ISignUpPresenter signUpPresenter;
    ImageView backIV;
    /**
     * Parallel arrays in which index i holds the name and id of the same equipment. Both are
     * rebuilt each time a list arrives.
     */
    String []eqipmentnames;
    String []equipmentIds;
    private Spinner equipmentTypesSP;
    /**
     * Stays empty until the spinner reports a selection, and this value is what gets submitted as
     * the equipment.
     */
    private String selectedEquipmentId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        firebaseAnalytic("Sign_up_Screen");
        // The presenter must exist before init wires the click handlers and before
        // getEquipmentList uses it.
        signUpPresenter = new SignUpPresenter(this, this);
        init();
        getEquipmentList();
    }

    private void getEquipmentList() {
        signUpPresenter.getEquipmentList();
    }

    private void init() {
        fullNameET=findViewById(R.id.fullNameET);
        userNameET = findViewById(R.id.userNameET);
        emailAddressET = findViewById(R.id.emailAddressET);
        equipmentTypeET = findViewById(R.id.equipmentTypeET);
        passwordET = findViewById(R.id.passwordET);
        confirmPasswordET = findViewById(R.id.confirmPasswordET);
        signUpBT = findViewById(R.id.signUpBT);
        backIV=findViewById(R.id.backIV);
        equipmentTypesSP=findViewById(R.id.equipmentTypesSP);
        equipmentTypeET.setOnClickListener(this);
        signUpBT.setOnClickListener(this);
        // Turning off focus in touch mode keeps the keyboard closed, so a tap reaches onClick,
        // which opens the spinner.
        equipmentTypeET.setFocusableInTouchMode(false);
        backIV.setOnClickListener(this);
    }
    @Override
    public void showMessage(String message, boolean status) {
        showToast(message);
        if (status) {
            Intent i=new Intent(this, LoginActivity.class);
            // set the new task and clear flags
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }

    @Override
    public void signUp(String fullname,String username,String emailId,String equipmentTypeText,String password,String confirmPassword) {
        // The typed equipment text is not forwarded; the id recorded from the spinner is sent in
        // its place.
        signUpPresenter.signUpToServer(fullname,username,emailId,selectedEquipmentId,password, confirmPassword);
    }

    @Override
    public void setEqipmentListOnSpinner(EquipmentResponse response) {
        Log.d("@#",response.toString());
        // Array sizes follow the list: three equipments give two arrays of length 3, and an id of
        // 7 is stored as "7".
        eqipmentnames = new String[response.getResponse().getData().getEquipments().size()];
        equipmentIds = new String[response.getResponse().getData().getEquipments().size()];

        for(int i=0;i<response.getResponse().getData().getEquipments().size();i++){
            eqipmentnames[i]=response.getResponse().getData().getEquipments().get(i).getName();
            equipmentIds[i]=response.getResponse().getData().getEquipments().get(i).getId()+"";
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(SignUpActivity.this, android.R.layout.simple_spinner_item, eqipmentnames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        equipmentTypesSP.setAdapter(adapter);
        equipmentTypesSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                equipmentTypeET.setText(eqipmentnames[position]);
                // The same position indexes both arrays, which keeps the shown name and the
                // submitted id in step.
                selectedEquipmentId=equipmentIds[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.equipmentTypeET:
                equipmentTypesSP.performClick();
                break;
            case R.id.signUpBT:
                // Hides the soft keyboard before submitting.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // The username is the only field not trimmed, so a trailing space makes it fail
                // the presenter's letters-and-digits check.
                signUp(fullNameET.getText().toString().trim(),userNameET.getText().toString(),
                        emailAddressET.getText().toString().trim(),equipmentTypeET.getText().toString().trim(),
                        passwordET.getText().toString().trim(),confirmPasswordET.getText().toString().trim());
                break;
            case R.id.backIV:
                // Closing the activity returns to the previous screen.
                finish();
                break;
        }
    }



}
