/*
 * Drives the sign-up screen under Robolectric by filling its five fields, pressing the button, and
 * then checking the toast text and the next started activity. One test loads the equipment list,
 * picks an entry and registers a new user, expecting the login screen as a fresh task. One uses
 * the user name "approved" and expects the duplicate message with no navigation. One walks the
 * field checks in order on a single activity.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.daltalia.ui.activity.login.view.LoginActivity;
import com.daltalia.ui.activity.signup.view.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTest {

    /**
     * Sets every field before the click, so each call replaces what an earlier call typed and one
     * activity can be reused across many cases.
     */
    private static SignUpActivity fill(SignUpActivity activity, String fullName, String userName, String email, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.fullNameET)).setText(fullName);
        ((EditText) activity.findViewById(R.id.userNameET)).setText(userName);
        ((EditText) activity.findViewById(R.id.emailAddressET)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordET)).setText(password);
        ((EditText) activity.findViewById(R.id.confirmPasswordET)).setText(confirm);
        activity.findViewById(R.id.signUpBT).performClick();
        return activity;
    }

    /**
     * Expected messages are resolved from the app's string resources, so the checks follow any
     * change to the wording in those resources.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void newUserIsRegisteredAndLoginOpens() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        Spinner equipment = activity.findViewById(R.id.equipmentTypesSP);
        // The equipment list is filled in later, so the adapter is null until it arrives. Counting
        // before this wait would throw or see nothing.
        waitUntil(() -> equipment.getAdapter() != null);
        assertEquals(3, equipment.getAdapter().getCount());
        activity.findViewById(R.id.equipmentTypeET).performClick();
        // Tapping the equipment text field opens a dialog rather than the keyboard, and the latest
        // dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        equipment.setSelection(1);
        // Spinner selection callbacks go through the main looper. Idling it runs the listener that
        // copies the chosen entry into equipmentTypeET, and position 1 is expected to read "Pallet
        // Jack".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pallet Jack", ((EditText) activity.findViewById(R.id.equipmentTypeET)).getText().toString());

        fill(activity, "New User", "newuser", "new.user@example.com", "secret9", "secret9");
        // This text equals the message ApiServer's /v3/register path returns when it stores a new
        // user.
        assertEquals("Registration successful, awaiting approval", waitForToast());
        Intent next = waitForStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void takenUserNameShowsTheServerMessage() {
        fill(Robolectric.buildActivity(SignUpActivity.class).setup().get(), "Someone", "approved", "someone@example.com", "secret9", "secret9");
        // The duplicate check happens after a network round trip, so the test polls the latest
        // toast instead of reading it once. "approved" must already exist as a user name.
        waitUntil(() -> "User name or email already registered".equals(ShadowToast.getTextOfLatestToast()));
        // A failed registration must leave the user on this screen, so no activity may have been
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void checksStopAtTheFirstFailure() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Each row holds full name, user name, email, password, confirm, and the expected message.
        // Each row fails one check, and the rows follow the order the checks run in. For example,
        // row three has an empty full name but a valid user name, and row seven fails with "1234"
        // while "secret9" (seven characters) passes everywhere else.
        String[][] cases = {
                {"Name", "", "a@example.com", "secret9", "secret9", text(R.string.usernameempty)},
                {"Name", "user name", "a@example.com", "secret9", "secret9", text(R.string.username_Wrong)},
                {"", "user", "a@example.com", "secret9", "secret9", text(R.string.fullname_error)},
                {"Name", "user", "", "secret9", "secret9", text(R.string.emailempty)},
                {"Name", "user", "not-an-email", "secret9", "secret9", text(R.string.validemailaddress)},
                {"Name", "user", "a@example.com", "", "", text(R.string.passwordempty)},
                {"Name", "user", "a@example.com", "1234", "1234", text(R.string.passwordlimit)},
                {"Name", "user", "a@example.com", "secret9", "secret8", text(R.string.confirm_password_msg)},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3], c[4]);
            // The latest toast is read without waiting, which holds only while validation toasts
            // are shown at once on the click. No row here is fully valid, so no request is sent.
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
    }
}
