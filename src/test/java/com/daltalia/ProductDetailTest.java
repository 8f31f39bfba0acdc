/*
 * Drives the product detail screen, opened from the products grid, through its description tabs,
 * the brochure and pricing downloads, the quote form and the PDF upload chooser. Downloads are
 * checked through the requests queued on the shadow DownloadManager. Toasts are checked through
 * click and pick, which reset the toast record first so that only a toast caused by that tap is
 * returned. The upload failure test points the base URL system property at a closed port and then
 * at an unknown path, and restores it afterwards so that later tests reach the server again.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.daltalia.ui.activity.productdetail.view.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends AppTest {

    /** Opens product 1 (Move tab), or product 4 (Access tab) which has no brochure. */
    private static Activity openDetail(String userId, boolean product4) {
        // Opens the first child of tab 0 or of tab 2; the detail screen is built from the intent
        // that the grid tap starts.
        return Robolectric.buildActivity(ProductDetailActivity.class,
                ProductsTest.tapProduct(userId, product4 ? 2 : 0, 0)).setup().get();
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static String shownHtml(Activity detail) {
        // The description WebView is filled with loadData, so the last loaded data is the HTML of
        // the selected tab.
        return shadowOf((WebView) detail.findViewById(R.id.descriptionTV)).getLastLoadData().data;
    }

    /** Clicks the view and returns the toast it leads to. */
    private static String click(Activity activity, int id) {
        // Without the reset, an earlier toast could be returned as if this click had made it.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        return waitForToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void showsFeaturesAndSpecification() {
        Activity detail = openDetail("1", false);
        assertEquals("Stacker S10", text(detail, R.id.titleTV));
        assertEquals("<ul><li>Compact walk-behind stacker</li></ul>", shownHtml(detail));
        detail.findViewById(R.id.specificationTV).performClick();
        assertEquals("<table><tr><td>Capacity</td><td>1000 kg</td></tr></table>", shownHtml(detail));
        // Switching back shows the features HTML again, so the tabs swap content on every tap, not
        // only on the first one.
        detail.findViewById(R.id.featuresTV).performClick();
        assertEquals("<ul><li>Compact walk-behind stacker</li></ul>", shownHtml(detail));
    }

    @Test
    public void brochureTabDownloadsBrochure() {
        Activity detail = openDetail("1", false);
        detail.findViewById(R.id.videoTV).performClick();
        // The brochure download is queued only after an answer arrives, so the test waits until
        // exactly one request exists.
        waitUntil(() -> downloads().getRequestCount() == 1);
        assertTrue(shadowOf(downloads().getRequest(0)).getUri().toString().endsWith("/stacker_s10.pdf"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.videoRL).getVisibility());
    }

    @Test
    public void productWithoutBrochureDownloadsNothing() {
        assertEquals("No brochure file found", click(openDetail("1", true), R.id.videoTV));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void pricingTabShowsPricingWhenApproved() {
        Activity detail = openDetail("1", false);
        detail.findViewById(R.id.pricingTV).performClick();
        waitUntil(() -> detail.findViewById(R.id.pricingSV).getVisibility() == View.VISIBLE);
        // Pricing replaces the description scroll view, which stays hidden while the pricing view
        // is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.scrollSV).getVisibility());
        waitUntil(() -> downloads().getRequestCount() == 1);
        assertTrue(shadowOf(downloads().getRequest(0)).getUri().toString().endsWith("/stacker_s10_pricing.pdf"));
    }

    @Test
    public void pricingTabRefusesUnapprovedUser() {
        Activity detail = openDetail("2", false);
        // User 2 is not approved, so the tap only shows a toast and the pricing view stays hidden.
        assertEquals("Your account is not approved by Admin", click(detail, R.id.pricingTV));
        assertEquals(View.GONE, detail.findViewById(R.id.pricingSV).getVisibility());
    }

    @Test
    public void sendsQuoteRequest() {
        Activity detail = openDetail("1", false);
        type(detail, R.id.nameET, "Jane Roe");
        type(detail, R.id.companyET, "Roe Logistics");
        type(detail, R.id.phoneET, "55501234");
        type(detail, R.id.emailET, "jane@roe.example");
        type(detail, R.id.messageET, "Two units, please.");
        assertEquals("Quote request sent", click(detail, R.id.btnSubmit));
        // A sent request empties every field of the form.
        for (int id : new int[]{R.id.nameET, R.id.companyET, R.id.phoneET, R.id.emailET, R.id.messageET}) {
            assertEquals("", ((EditText) detail.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void quoteFormChecksFieldsInOrder() {
        Activity detail = openDetail("1", false);
        assertEquals("Please enter name", click(detail, R.id.btnSubmit));
        type(detail, R.id.nameET, "Jane Roe");
        assertEquals("Please enter company name", click(detail, R.id.btnSubmit));
        type(detail, R.id.companyET, "Roe Logistics");
        assertEquals("Please enter phone number", click(detail, R.id.btnSubmit));
        // Seven digits fail the length rule, while eight digits pass it.
        type(detail, R.id.phoneET, "5550123");
        assertEquals("Phone no length should not be less than 8 digits.", click(detail, R.id.btnSubmit));
        type(detail, R.id.phoneET, "55501234");
        assertEquals("Please enter email address", click(detail, R.id.btnSubmit));
        // An address with no dot after the at sign is refused as invalid.
        type(detail, R.id.emailET, "jane@roe");
        assertEquals("Please enter valid email address.", click(detail, R.id.btnSubmit));
        type(detail, R.id.emailET, "jane@roe.example");
        assertEquals("Please enter message", click(detail, R.id.btnSubmit));
    }

    /** Opens the file chooser and picks the file of that name; returns the toast that follows. */
    private static String pick(Activity detail, String name) {
        click(detail, R.id.uploadpdfBT);
        // The chooser dialog's content view holds the file list as its first child.
        ListView files = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Reset after the button's own click, so the toast returned is the one the chosen file
        // causes.
        ShadowToast.reset();
        for (int i = 0; i < files.getCount(); i++) {
            // Each item equal to the name is clicked; a name missing from the list clicks nothing.
            if (files.getItemAtPosition(i).equals(name)) {
                shadowOf(files).performItemClick(i);
            }
        }
        return waitForToast();
    }

    @Test
    public void uploadsPricingPdf() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        // Both files are written to external storage so that the chooser lists them; the text file
        // checks the PDF-only rule.
        Files.write(new File(storage, "notes.txt").toPath(), "notes".getBytes());
        Files.write(new File(storage, "offer.pdf").toPath(), "%PDF-1.4".getBytes());
        Activity detail = openDetail("1", false);
        assertEquals("Please select the pdf files only.", pick(detail, "notes.txt"));
        assertEquals("Uploaded Successfully", pick(detail, "offer.pdf"));
    }

    @Test
    public void uploadFailureShowsError() throws IOException {
        Files.write(new File(Environment.getExternalStorageDirectory(), "offer.pdf").toPath(), "%PDF-1.4".getBytes());
        Activity detail = openDetail("1", false);
        String baseUrl = System.getProperty("daltalia.baseUrl");
        // Binding port 0 takes a free loopback port. Closing it at the end of the try leaves
        // nothing listening there, so the upload fails to connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("daltalia.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            assertTrue(pick(detail, "offer.pdf").startsWith("Failed to connect"));
            // The stand-in answers an unknown path with HTTP 404.
            System.setProperty("daltalia.baseUrl", baseUrl + "missing/");
            // That answer is shown as the app's generic error string, not as a server message.
            assertEquals(detail.getString(R.string.something_went_wrong_error), pick(detail, "offer.pdf"));
        } finally {
            // Restored in finally, so a failed assertion does not leave other tests pointed at the
            // wrong address.
            System.setProperty("daltalia.baseUrl", baseUrl);
        }
        // This runs after the base URL is restored; with the stored login switched to user 99, the
        // upload is answered with a session error.
        storeLogin("99");
        assertEquals("Session expired", pick(detail, "offer.pdf"));
    }
}
