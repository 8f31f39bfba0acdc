/*
 * Combines connectivity watching with runtime permission requests in one activity. On creation it
 * starts monitoring the network, and when no connected network remains it shows a non-cancelable
 * dialog whose OK button calls finishAffinity. Separately, checkPermission requests one
 * permission, and the answer reaches the PermissionStatus listener through
 * onRequestPermissionsResult, which reports the name kept in the permission field.
 */
package com.daltalia.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AppRuntimePermission extends AppCompatActivity {

    /**
     * Receives 1 for granted or 0 for denied from onRequestPermissionsResult; set it through
     * setPermissionListener before calling checkPermission.
     */
    PermissionStatus listener;
    /**
     * Holds the name from the latest checkPermission call on API 23 and above; the result callback
     * reports this field rather than the permissions array it receives.
     */
    private String permission;
    private AlertDialog.Builder alertDialogBuilder;
    private AlertDialog alertDialog;
    private Context ctx;
    /**
     * Non-null only after checkInternet registered it on API 21 and above, so onDestroy knows
     * whether there is anything to unregister.
     */
    private NetworkCheck networkCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        checkInternet();
    }

    public void setPermissionListener(PermissionStatus permissionListener) {

        this.listener = permissionListener;

    }

    /**
     * Returns true when the permission is already granted or the device is below API 23, with no
     * listener call in either case. Otherwise it fires the request with code 111 and returns
     * false, leaving the real answer to onRequestPermissionsResult. For example, an ungranted
     * camera permission on API 30 returns false now and later calls the listener with 1 or 0.
     */
    public boolean checkPermission(String per) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = per;
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AppRuntimePermission.this, new String[]{per}, 111);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (networkCheck != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCheck);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only code 111, the one checkPermission uses, reaches the listener; other request codes
        // are ignored.
        switch (requestCode) {
            case 111: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    listener.PermissionStatus(permission, 1);
                } else {
                    // permission denied
                    listener.PermissionStatus(permission, 0);
                }
            }
        }
    }

    /**
     * Used both for the one-off pre-21 check and from NetworkCheck.onLost; does nothing while a
     * network is connected.
     */
    public void checkNetwork() {
        if (!isNetworkAvailable()) {
            exitFRomApp(AppRuntimePermission.this, "Alert !", "No internet connection found, please check your internet settings.");
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network short-circuits to false, so no active network counts as
        // unavailable.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager
                .getActiveNetworkInfo().isConnected();
    }

    /**
     * On API 21 and above this registers a callback for unrestricted cellular or Wi-Fi networks,
     * released at destroy. Older devices get one check at call time.
     */
    public void checkInternet() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            networkCheck = new NetworkCheck();
            // Only onLost acts on changes, so the dialog can appear on loss but nothing closes it
            // on reconnect except the OK button.
            connectivityManager.registerNetworkCallback(builder.build(), networkCheck);
        } else {
            checkNetwork();
        }
    }

    /**
     * Builds a fresh dialog on each call, replacing the stored builder and dialog, and shows it
     * only if the given activity is not already finishing. Because it is not cancelable, OK is the
     * only way to close it, and OK also finishes the activity together with those below it in the
     * task that share its affinity.
     */
    public void exitFRomApp(final Activity activity, String title, String message) {
        alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        activity.finishAffinity();
                    }
                });
        alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle(title);
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    public interface clickEvent {
        void clickListener(int position);
    }

    class NetworkCheck extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(@NonNull Network network) {

        }

        @Override
        public void onLosing(@NonNull Network network, int maxMsToLive) {
            Log.d(">>", "onLosing");
        }

        /**
         * Runs for each matching network that goes away, showing the exit dialog when no other
         * network is left connected.
         */
        @Override
        public void onLost(@NonNull Network network) {
            checkNetwork();
        }

        @Override
        public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
            Log.d(">>", "onLinkPropertiesChanged");
        }
    }
}
