package com.daltalia;

import android.app.Activity;
import android.content.Intent;

import com.daltalia.ui.activity.home.view.HomeActivity;

import org.robolectric.Robolectric;

/**
 * Base of the tests of screens reached from Home: logs a user in, opens Home and taps a tile.
 */
public abstract class HomeScreenTest extends AppTest {

    /**
     * Logs the user in and opens Home.
     */
    protected static Activity home(String userId) {
        storeLogin(userId);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Opens Home for the user, taps the view and builds the screen it starts.
     */
    protected static <T extends Activity> T open(String userId, int viewId, Class<T> screen) {
        home(userId).findViewById(viewId).performClick();
        return Robolectric.buildActivity(screen, waitForStartedActivity()).setup().get();
    }
}
