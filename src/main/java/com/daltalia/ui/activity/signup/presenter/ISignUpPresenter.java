/*
 * Contract between the sign-up screen and its presenter, covering form submission, fetching
 * equipment, and the two callbacks the request class uses to return results.
 */
package com.daltalia.ui.activity.signup.presenter;

import com.daltalia.ui.activity.signup.model.equipment.EquipmentResponse;

public interface ISignUpPresenter {
    void signUpToServer(String fullname,String username,String emailId,String equipmentId,String password,String confirmPassword);
    void onResult(String message, boolean status);
    void getEquipmentList();
    void onEquipmentResponse(EquipmentResponse body, int i);
}
