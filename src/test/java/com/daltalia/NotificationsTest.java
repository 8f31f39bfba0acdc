/*
 * Opens Notifications from Home for user 1 and waits until the list has an adapter after the
 * server answers. It then checks the two rows' texts, and checks that a failure result only toasts
 * and leaves the list as it was.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.ui.activity.notification.presenter.NotificationPresenter;
import com.daltalia.ui.activity.notification.view.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The notifications list.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends HomeScreenTest {

    private static NotificationActivity openWithList() {
        NotificationActivity activity = open("1", R.id.notificationBT, NotificationActivity.class);
        RecyclerView notificationRV = activity.findViewById(R.id.notificationRV);
        // The test takes a set adapter as the sign that the server's reply has been shown.
        waitUntil(() -> notificationRV.getAdapter() != null);
        return activity;
    }

    @Test
    public void showsTheUsersNotifications() {
        RecyclerView notificationRV = openWithList().findViewById(R.id.notificationRV);
        assertEquals(2, notificationRV.getAdapter().getItemCount());
        // RecyclerView creates child rows only during layout, so the list is measured and laid out
        // at 1000 by 2000 pixels before child 1 is read.
        notificationRV.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        notificationRV.layout(0, 0, 1000, 2000);
        View second = notificationRV.getChildAt(1);
        assertEquals("New price list", ((TextView) second.findViewById(R.id.notificationTitleTV)).getText().toString());
        assertEquals("The 2026 price list is now available.",
                ((TextView) second.findViewById(R.id.notificationMessageTV)).getText().toString());
    }

    @Test
    public void failureShowsItsMessageAndKeepsTheList() {
        NotificationActivity activity = openWithList();
        // A second presenter given a null list and a message drives the failure path without the
        // server; the adapter set earlier must keep its 2 items.
        new NotificationPresenter(activity, activity).onResultNotifications(null, "Something wrong, Please try later");
        assertEquals("Something wrong, Please try later", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.notificationRV)).getAdapter().getItemCount());
    }
}
