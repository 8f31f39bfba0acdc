/*
 * Screen operations used by the profile flow: progress on and off, showing a profile or a message,
 * and opening password change.
 */
package com.daltalia.ui.activity.profile.view;

import com.daltalia.ui.activity.profile.model.Profile;

public interface IProfileView {
    void endProgress();

    void handleResult(Profile profile);

    void startProgress();

    void showMessage(String string);

    void changepasswordScreen();
}
