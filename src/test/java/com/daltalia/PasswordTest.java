/*
 * Runs ForgotPassActivity and ChangePasswordActivity against the local ApiServer. Each form is
 * filled through its views and submitted. The screens' own checks are read from the latest toast
 * at once, while server answers go through waitForToast. Success closes the screen; an unknown
 * email or a wrong old password leaves it open.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.daltalia.ui.activity.changepassword.view.ChangePasswordActivity;
import com.daltalia.ui.activity.forgotpassword.view.ForgotPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgot password and change password. The password changed here is user 4's, which no login
 * test uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AppTest {

    /**
     * Resolves a string resource, so the expected messages follow the app's strings.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reuses one screen across calls; each call only replaces the email and submits again.
     */
    private static void forgot(ForgotPassActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.emailET)).setText(email);
        activity.findViewById(R.id.submitBT).performClick();
    }

    /**
     * Sets all three fields on every call, so a case never carries over a value from the one
     * before.
     */
    private static void change(ChangePasswordActivity activity, String oldPassword, String newPassword, String confirm) {
        ((EditText) activity.findViewById(R.id.etoldpass)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.etnewpass)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.etconfirmpass)).setText(confirm);
        activity.findViewById(R.id.submitBT).performClick();
    }

    @Test
    public void knownEmailGetsTheServerMessageAndTheScreenCloses() {
        ForgotPassActivity activity = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        forgot(activity, "approved@example.com");
        assertEquals("Password reset link sent to your email", waitForToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordChecksAndUnknownEmail() {
        ForgotPassActivity activity = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        forgot(activity, "");
        assertEquals(text(R.string.emailempty), ShadowToast.getTextOfLatestToast());
        forgot(activity, "approved.example.com");
        assertEquals(text(R.string.validemailaddress), ShadowToast.getTextOfLatestToast());
        // Reset before the server case; otherwise waitForToast would return the format error at
        // once.
        ShadowToast.reset();
        forgot(activity, "nobody@example.com");
        assertEquals("Email not found", waitForToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordChangesAndTheScreenCloses() {
        // storeLogin puts user 4 into SharedPref, as a login would, before the screen is built.
        storeLogin("4");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change(activity, "secret4", "changed4", "changed4");
        assertEquals("Password changed successfully", waitForToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordChecksAndWrongOldPassword() {
        storeLogin("4");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each row holds the old, new and confirm values and the expected toast. Read in order,
        // the expected toasts say the screen checks old, then new, then confirm, each for
        // emptiness before length, and the match comes last.
        String[][] cases = {
                {"", "changed5", "changed5", text(R.string.oldpass)},
                {"1234", "changed5", "changed5", text(R.string.passwordlimit)},
                {"secret4", "", "changed5", text(R.string.newpass)},
                {"secret4", "1234", "changed5", text(R.string.passwordlimit)},
                {"secret4", "changed5", "", text(R.string.confirmpass)},
                {"secret4", "changed5", "1234", text(R.string.passwordlimit)},
                {"secret4", "changed5", "changed6", text(R.string.confirmpassnot)},
        };
        for (String[] c : cases) {
            change(activity, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // This case passes every check on the screen, so only the server can reject it, and the
        // screen must stay open.
        change(activity, "wrongold", "changed5", "changed5");
        assertEquals("Old password is incorrect", waitForToast());
        assertFalse(activity.isFinishing());
    }
}
