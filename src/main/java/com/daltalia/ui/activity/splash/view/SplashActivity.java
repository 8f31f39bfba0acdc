/*
 * Reads the check_login flag through SharedPref once in onCreate, starts the chosen screen and
 * then finishes, so the launcher never stays on the back stack.
 */
package com.daltalia.ui.activity.splash.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.login.view.LoginActivity;
import com.daltalia.util.SharedPref;

/**
 * The launcher: opens Home when a login is stored, else Login.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean falls back to false, so a fresh install or a cleared store goes to Login.
        boolean loggedIn = new SharedPref(this).getBoolean("check_login");
        startActivity(new Intent(this, loggedIn ? HomeActivity.class : LoginActivity.class));
        finish();
    }
}
