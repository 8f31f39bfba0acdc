/*
 * The main menu screen. On creation it records itself in a static field, reads the stored user id
 * and routes the clicks of nine views to one handler, which opens a screen, asks for the approve
 * status or shows the contact dialog. The static helpers take the calling activity or context, so
 * other screens can use them without holding this instance. navigateToLogin clears the stored data
 * and replaces the whole task with Login.
 */
package com.daltalia.ui.activity.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.contactus.view.SalesRepresentativeActivity;
import com.daltalia.ui.activity.inventory.view.InventoryActivity;
import com.daltalia.ui.activity.login.view.LoginActivity;
import com.daltalia.ui.activity.notification.view.NotificationActivity;
import com.daltalia.ui.activity.pricing.view.PricingActivity;
import com.daltalia.ui.activity.products.view.ProductActivity;
import com.daltalia.ui.activity.profile.view.ProfileActivity;
import com.daltalia.ui.activity.salestool.view.SalesToolsActivity;
import com.daltalia.ui.customview.CustomTextviewBold;

/**
 * The hub after login. It stays at the bottom of the task, so the other screens reach it through
 * getInstance, for example to end the session.
 */
public class HomeActivity extends BaseActivity {
    /**
     * The logged-in user's id, which several requests send.
     */
    public static String userID;
    /**
     * Set in onCreate and never cleared, so getInstance returns null until a HomeActivity has been
     * created, and afterwards returns the one created last.
     */
    private static HomeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        firebaseAnalytic("Home_Screen");
        // This must happen before another screen calls getInstance.
        instance = this;
        userID = pref.getString("userId");
        initUI();
    }

    public static HomeActivity getInstance() {
        return instance;
    }

    private void initUI() {
        ImageView backIV = findViewById(R.id.backIV);
        CustomTextviewBold titleTV = findViewById(R.id.titleTV);
        // The back arrow is hidden because this screen is the hub, and the title shows the app
        // name.
        backIV.setVisibility(View.GONE);
        titleTV.setText(getString(R.string.app_name));
        // Each id here is routed to onClick below. A new view needs both its id here and a case
        // there: without the id it gets no listener, and without the case a tap on it does
        // nothing.
        int[] clickable = {R.id.profileIV, R.id.infoIV, R.id.msgIV, R.id.productsBT, R.id.pricingBT,
                R.id.inventoryBT, R.id.salesToolsBT, R.id.textRepBT, R.id.notificationBT};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profileIV:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.infoIV:
                // Caller 1 is not 3, so BaseActivity shows the server's message as a toast instead
                // of calling approveStatusSuccess.
                infoApproveStatusRequest(1);
                break;
            case R.id.msgIV:
                openDialogForContactUs(this);
                break;
            case R.id.productsBT:
                startActivity(new Intent(this, ProductActivity.class));
                break;
            case R.id.pricingBT:
                // Pricing and Inventory get their titles through the "title" extra; the other
                // screens opened here get no extra.
                startActivity(new Intent(this, PricingActivity.class).putExtra("title", getString(R.string.pricing)));
                break;
            case R.id.inventoryBT:
                startActivity(new Intent(this, InventoryActivity.class).putExtra("title", getString(R.string.inventory)));
                break;
            case R.id.salesToolsBT:
                startActivity(new Intent(this, SalesToolsActivity.class));
                break;
            case R.id.textRepBT:
                startActivity(new Intent(this, SalesRepresentativeActivity.class));
                break;
            case R.id.notificationBT:
                openNotificationActivity(this);
                break;
        }
    }

    /**
     * Ends the session: clears the stored data and opens Login in place of the whole task.
     */
    public void navigateToLogin() {
        pref.clearData();
        Intent intent = new Intent(this, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK drops every activity in
        // the task, so pressing Back on Login cannot return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The contact-us dialog; its one choice opens Text your Rep.
     */
    public static void openDialogForContactUs(final Activity activity) {
        // A dialog with a single list item: tapping the item starts SalesRepresentativeActivity
        // from the activity passed in, and Cancel only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.contact_us)
                .setItems(new String[]{activity.getString(R.string.text_your_rep)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, SalesRepresentativeActivity.class));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void openNotificationActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationActivity.class));
    }

    public static void openDialer(String phone, Context context) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; for
        // example, "555" becomes the URI "tel:555".
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
