/*
 * Checks that the pricing and inventory screens, opened from Home by user 1, show their titles and
 * load their PDF into the web viewer. It also checks that each screen's presenter turns a failed
 * or missing answer into a toast. The shared helper assertShowsPdf waits for the PDF title, which
 * is set after the screen opens, before it reads the viewer's last loaded URL.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltalia.ui.activity.inventory.model.InventoryData;
import com.daltalia.ui.activity.inventory.presenter.InventoryPresenter;
import com.daltalia.ui.activity.inventory.view.InventoryActivity;
import com.daltalia.ui.activity.pricing.model.PricingDetailResponse;
import com.daltalia.ui.activity.pricing.presenter.PricingPresenter;
import com.daltalia.ui.activity.pricing.view.PricingActivity;
import com.daltalia.webconnection.WebServiceConnection;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The pricing and inventory PDF screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest extends HomeScreenTest {
    /**
     * A response with status 0 and a message; both presenters are expected to toast that message
     * exactly as sent.
     */
    private static final String FAILURE = "{\"response\":{\"status\":0,\"message\":\"No PDF yet\"}}";

    /**
     * Checks the title, the PDF title and that the viewer loads the encoded file.
     */
    private static void assertShowsPdf(Activity screen, String title, String pdfTitle, String file) {
        assertEquals(title, text(screen, R.id.titleTV));
        TextView pdfTitleTV = screen.findViewById(R.id.pdfTitleTV);
        // The PDF title is set only once the server answers, so reading it straight after the
        // screen opens could see it before it is set.
        waitUntil(() -> pdfTitleTV.getText().toString().equals(pdfTitle));
        String url = shadowOf((WebView) screen.findViewById(R.id.webViewWV)).getLastLoadedUrl();
        // The viewer's URL carries the file path URL-encoded, so the file name follows an encoded
        // slash, as in "%2Fpricing_2026.pdf". The URL is also the assertion message, so a failure
        // prints it.
        assertTrue(url, url.endsWith("%2F" + file));
    }

    @Test
    public void pricingShowsItsPdf() {
        assertShowsPdf(open("1", R.id.pricingBT, PricingActivity.class), "Pricing", "Pricing 2026", "pricing_2026.pdf");
    }

    @Test
    public void inventoryShowsItsPdf() {
        assertShowsPdf(open("1", R.id.inventoryBT, InventoryActivity.class), "Inventory", "Inventory List", "inventory_list.pdf");
    }

    @Test
    public void inventoryFileIsRequested() throws IOException {
        // Calls the service synchronously with execute() and reads the message from the parsed
        // body, with no screen involved.
        assertEquals("Inventory found", WebServiceConnection.getInstance().getInventoryFile().execute().body().getResponse().getMessage());
    }

    @Test
    public void failuresShowTheServerMessageOrAGenericOne() {
        PricingActivity pricing = open("1", R.id.pricingBT, PricingActivity.class);
        // The presenter is built directly on the open screen so that its failure path can be fed
        // without the server.
        PricingPresenter pricingPresenter = new PricingPresenter(pricing, pricing);
        pricingPresenter.handledata(new Gson().fromJson(FAILURE, PricingDetailResponse.class), false);
        assertEquals("No PDF yet", ShadowToast.getTextOfLatestToast());
        // A null response takes the generic branch. The pricing text ends with "please try later."
        // while the inventory text below does not.
        pricingPresenter.handledata(null, false);
        assertEquals("Something went wrong, please try later.", ShadowToast.getTextOfLatestToast());

        InventoryPresenter inventoryPresenter = new InventoryPresenter(open("1", R.id.inventoryBT, InventoryActivity.class));
        inventoryPresenter.onSuccess(false, new Gson().fromJson(FAILURE, InventoryData.class));
        assertEquals("No PDF yet", ShadowToast.getTextOfLatestToast());
        inventoryPresenter.onSuccess(false, null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
