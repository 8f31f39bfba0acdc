/*
 * Operations the presenter can ask of the sign-up screen: show a message, submit the form, fill
 * the equipment picker, and show or hide progress.
 */
package com.daltalia.ui.activity.signup.view;

import com.daltalia.ui.activity.signup.model.equipment.EquipmentResponse;

public interface ISignUpView {
    void showMessage(String message, boolean action);

    void signUp(String fullname,String username,String emailId,String equipmentTypeText,String password,String confirmPassword);

    void setEqipmentListOnSpinner(EquipmentResponse response);

    void startProgress();

    void stopProgress();


}
