package com.daltalia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltalia.util.SharedPref;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Base of the tests: the stand-in API server, started once on a free loopback port with the app
 * pointed at it, and waiting for the app's asynchronous answers.
 */
public abstract class AppTest {
    private static ApiServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("daltalia.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    /**
     * Runs the main looper until the condition holds, as the server's answers arrive there.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String waitForToast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent waitForStartedActivity() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Stores a login as LoginApiRequest and LoginPresenter do.
     */
    protected static void storeLogin(String userId) {
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        pref.setString("user_id", userId);
        pref.setString("userId", userId);
        pref.setBoolean("check_login", true);
    }
}
