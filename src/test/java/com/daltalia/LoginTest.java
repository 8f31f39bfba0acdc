/*
 * Drives LoginActivity through its form: it fills in the user name and password, taps login and
 * checks what follows. An approved login stores the user id under both keys plus check_login,
 * finishes Login and starts Home. Empty and short fields are rejected in order before any request
 * goes out. Users who are not approved get the server's message and stay on Login.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * Builds a new LoginActivity on each call, so every attempt starts from a fresh screen.
     */
    private static LoginActivity login(String userName, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.userNameET)).setText(userName);
        ((EditText) activity.findViewById(R.id.passwordET)).setText(password);
        activity.findViewById(R.id.loginBT).performClick();
        return activity;
    }

    @Test
    public void approvedUserReachesHome() {
        LoginActivity activity = login("approved", "secret1");
        Intent next = waitForStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("1", activity.pref.getString("user_id"));
        assertEquals("1", activity.pref.getString("userId"));
        assertTrue(activity.pref.getBoolean("check_login"));
        // Home is built from the started intent, to check that it ends up with user 1 in its
        // static userID.
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        assertEquals("1", HomeActivity.userID);
    }

    @Test
    public void checksStopAtTheFirstFailure() {
        // The toast is read with no waiting, so these checks run at once in the screen; "1234"
        // passes the empty check but fails the length check.
        login("", "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.usernameempty), ShadowToast.getTextOfLatestToast());
        login("approved", "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.passwordempty), ShadowToast.getTextOfLatestToast());
        login("approved", "1234");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.passwordlimit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usersNotApprovedSeeTheirMessageAndStay() {
        LoginActivity pending = login("pending", "secret2");
        assertEquals("Your account is not approved by Admin", waitForToast());
        assertFalse(pending.pref.getBoolean("check_login"));
        // Reset, so that waitForToast waits for the denied user's message rather than returning
        // the pending one.
        ShadowToast.reset();
        LoginActivity denied = login("denied", "secret3");
        assertEquals("Your account is denied by admin", waitForToast());
        assertFalse(denied.isFinishing());
        // Null means that neither attempt started any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
