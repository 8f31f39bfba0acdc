/*
 * Checks where the splash screen leads. With nothing stored it must start the login screen, and
 * with a stored login for user id 1 it must start home.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.login.view.LoginActivity;
import com.daltalia.ui.activity.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void opensLoginWithNothingStored() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Builds the login screen from the intent the splash produced, so a crash while starting
        // from that exact intent also fails the test.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }

    @Test
    public void opensHomeWhenLoginIsStored() {
        storeLogin("1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }
}
