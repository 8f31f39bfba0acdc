/*
 * Checks how LoginActivity watches the network, through the shadow ConnectivityManager. A lost
 * network with no active one left raises the no-internet alert, whose button finishes the screen.
 * A lost network while another is still active raises nothing. Destroying the screen removes its
 * single registered callback.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.daltalia.ui.activity.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class NoInternetTest extends AppTest {

    /**
     * Calls onLost on every registered callback directly, as the system would when a network
     * drops; the network passed is a new shadow network with id 1.
     */
    private static void loseNetwork(ConnectivityManager manager) {
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
    }

    @Test
    public void losingTheNetworkShowsTheAlertWhoseButtonClosesTheApp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the loss total; without this the shadow still reports
        // a connected network, which the next test relies on.
        shadowOf(manager).setActiveNetworkInfo(null);
        loseNetwork(manager);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No internet connection found, please check your internet settings.", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler may post its work, so the looper is idled before the finish check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void losingOneNetworkWhileAnotherIsConnectedShowsNoAlert() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loseNetwork((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void closedScreensStopWatchingTheNetwork() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ConnectivityManager manager = (ConnectivityManager) login.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Exactly one callback is registered while the screen is up, and none remain after
        // destroy.
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        login.destroy();
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }
}
