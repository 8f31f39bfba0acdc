/*
 * Checks Home's taps against the local ApiServer: each tile starts its own screen, and Pricing and
 * Inventory also get a title extra. The info icon toasts the account status returned for users 1,
 * 2 and 3. The message icon's dialog leads to Text your Rep. Each test logs a user in through home
 * and runs the main looper until a started intent or toast appears.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.daltalia.ui.activity.contactus.view.SalesRepresentativeActivity;
import com.daltalia.ui.activity.inventory.view.InventoryActivity;
import com.daltalia.ui.activity.notification.view.NotificationActivity;
import com.daltalia.ui.activity.pricing.view.PricingActivity;
import com.daltalia.ui.activity.products.view.ProductActivity;
import com.daltalia.ui.activity.profile.view.ProfileActivity;
import com.daltalia.ui.activity.salestool.view.SalesToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeScreenTest {

    /** Clicks the view and returns the screen it starts. */
    private static Intent open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // waitForStartedActivity takes the intent off the queue, so each later open sees only the
        // screen that its own click started.
        return waitForStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreens() {
        Activity home = home("1");
        assertEquals(ProductActivity.class.getName(), open(home, R.id.productsBT).getComponent().getClassName());
        // For this tile the intent is kept, so the test can check its title extra as well as its
        // class.
        Intent pricing = open(home, R.id.pricingBT);
        assertEquals(PricingActivity.class.getName(), pricing.getComponent().getClassName());
        assertEquals("Pricing", pricing.getStringExtra("title"));
        Intent inventory = open(home, R.id.inventoryBT);
        assertEquals(InventoryActivity.class.getName(), inventory.getComponent().getClassName());
        assertEquals("Inventory", inventory.getStringExtra("title"));
        assertEquals(SalesToolsActivity.class.getName(), open(home, R.id.salesToolsBT).getComponent().getClassName());
        assertEquals(SalesRepresentativeActivity.class.getName(), open(home, R.id.textRepBT).getComponent().getClassName());
        assertEquals(NotificationActivity.class.getName(), open(home, R.id.notificationBT).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), open(home, R.id.profileIV).getComponent().getClassName());
    }

    @Test
    public void infoShowsApproveStatus() {
        // The toast appears only after the server's status reply, so waitForToast runs the looper
        // until it shows; user 1's status reads Request granted.
        home("1").findViewById(R.id.infoIV).performClick();
        assertEquals("Request granted", waitForToast());
    }

    @Test
    public void infoShowsEachUnapprovedStatus() {
        home("2").findViewById(R.id.infoIV).performClick();
        assertEquals("Your account is not approved by Admin", waitForToast());
        // Reset clears the last toast; otherwise waitForToast would return user 2's message at
        // once instead of waiting for user 3's.
        ShadowToast.reset();
        home("3").findViewById(R.id.infoIV).performClick();
        assertEquals("Your account does not exists", waitForToast());
    }

    @Test
    public void contactUsChoiceOpensTextYourRep() {
        home("1").findViewById(R.id.msgIV).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Text your Rep", dialog.getListView().getAdapter().getItem(0));
        // Picks the first list item, as a user tap would.
        shadowOf(dialog.getListView()).performItemClick(0);
        assertEquals(SalesRepresentativeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }
}
