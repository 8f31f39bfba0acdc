/*
 * Stores a login for user id 99, opens the home screen and taps infoIV, then expects the session
 * to end: the login screen starts as a fresh task, home is finishing, and the stored user id and
 * login flag are gone.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionEndTest extends AppTest {

    @Test
    public void unknownUserEndsTheSessionAndLoginReplacesTheTask() {
        storeLogin("99");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.infoIV).performClick();
        Intent next = waitForStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must match exactly, so any extra flag fails the test. NEW_TASK with CLEAR_TASK
        // empties the back stack, so back cannot return to home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(home.isFinishing());
        assertNull(home.pref.getString("user_id"));
        assertFalse(home.pref.getBoolean("check_login"));
    }
}
