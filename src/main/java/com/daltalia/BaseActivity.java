package com.daltalia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.daltalia.permission.AppRuntimePermission;
import com.daltalia.ui.activity.notificationApproveStatus.presenter.ApproveStatusPresenter;
import com.daltalia.ui.activity.notificationApproveStatus.view.IApproveStatus;
import com.daltalia.util.SharedPref;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

/**
 * Base of every screen: stored values, toasts, the progress dialog, analytics and the approve-status
 * request behind the info icon. Each screen is the click listener of its own views.
 */
public abstract class BaseActivity extends AppRuntimePermission implements View.OnClickListener, IApproveStatus {
    public SharedPref pref;
    /**
     * The application context, for toasts that may outlive the screen.
     */
    public Context myApp;
    private ProgressDialog progressDialog;
    /**
     * Who asked for the approve status: 3 is ProductDetailActivity's pricing tab, any other value
     * just shows the answer.
     */
    private int approveStatusCaller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new SharedPref(this);
        myApp = getApplicationContext();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void firebaseAnalytic(String screenName) {
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, screenName, null);
    }

    /**
     * Asks the server for the logged-in user's approve status; the answer comes back through
     * IApproveStatus.
     */
    public void infoApproveStatusRequest(int caller) {
        approveStatusCaller = caller;
        new ApproveStatusPresenter(this).requestToServerForNotification(Integer.parseInt(pref.getString("user_id")));
    }

    @Override
    public void onApproveStatusSuccess(String message) {
        if (approveStatusCaller == 3) {
            approveStatusSuccess();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onApproveStatusFaliure(String message) {
        showToast(message);
    }

    /**
     * Runs when an approve-status request made with caller 3 is granted.
     */
    public void approveStatusSuccess() {
    }

    /**
     * The folder camera photos are written to; the FileProvider's paths share it.
     */
    public File createDirectory() {
        File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        directory.mkdirs();
        return directory;
    }
}
