/*
 * Checks the Text your Rep screen for user 1, whose rep is shown and whose number opens the dialer
 * and SMS, and for user 4, who has no rep.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltalia.ui.activity.contactus.presenter.SalesRepresentativePresenter;
import com.daltalia.ui.activity.contactus.view.SalesRepresentativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Text your Rep.
 */
@RunWith(RobolectricTestRunner.class)
public class RepTest extends HomeScreenTest {

    @Test
    public void showsTheRepAndOpensTheDialerAndSms() {
        SalesRepresentativeActivity rep = open("1", R.id.textRepBT, SalesRepresentativeActivity.class);
        TextView nameTV = rep.findViewById(R.id.nameTV);
        // The rep's name arrives from the server, so the test waits for it before reading the
        // number.
        waitUntil(() -> nameTV.getText().toString().equals("Robert Hill"));
        assertEquals("555-0100", text(rep, R.id.numberTV));

        rep.findViewById(R.id.numberTV).performClick();
        Intent dial = waitForStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
        // A tap on the email view sends an SMS view intent to the same number, not an email.
        rep.findViewById(R.id.emailTV).performClick();
        Intent sms = waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:555-0100", sms.getDataString());
    }

    @Test
    public void userWithoutRepSeesTheErrorAndTapsDoNothing() {
        SalesRepresentativeActivity rep = open("4", R.id.textRepBT, SalesRepresentativeActivity.class);
        assertEquals("No rep assigned", waitForToast());
        assertEquals(View.VISIBLE, rep.findViewById(R.id.errorMsgTV).getVisibility());
        assertEquals(View.GONE, rep.findViewById(R.id.parentLL).getVisibility());
        rep.findViewById(R.id.numberTV).performClick();
        rep.findViewById(R.id.emailTV).performClick();
        // Neither tap started any activity while no rep was loaded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A null response takes the presenter's generic branch, whose wording differs from the
        // server's error text.
        new SalesRepresentativePresenter(rep, rep).handleData(null, false);
        assertEquals("Something wrong, please try later.", ShadowToast.getTextOfLatestToast());
    }
}
