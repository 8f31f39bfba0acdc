/*
 * Shows a pricing PDF, fetched from the server, inside a WebView. onCreate reads the title and
 * check extras, creates the presenter, binds the views and starts the fetch with a progress
 * indicator. The presenter then calls handlePricingDetail, which stores the data and, when a PDF
 * title exists, loads the named file through the Google Docs embedded viewer. The inner Callback
 * WebViewClient shows and hides the progress bar as pages load or fail. onClick covers back, the
 * contact dialog, the info request and a download that uses the stored data.
 */
package com.daltalia.ui.activity.pricing.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.pricing.model.Data;
import com.daltalia.ui.activity.pricing.presenter.IPricingPresenter;
import com.daltalia.ui.activity.pricing.presenter.PricingPresenter;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.daltalia.util.DownloadingTask;

public class PricingActivity extends BaseActivity implements IPricingView {
    private ImageView profileIV, backIV, infoIV, msgIV;
    private IPricingPresenter presenter;
    private CustomTextviewBold titleTV, pdfTitleTV, downloadBT;
    private ProgressBar progressPB;
    private WebView webViewWV;
    private String title;
    /**
     * Filled by handlePricingDetail and read by the download click; it stays null until a
     * successful pricing reply arrives.
     */
    private Data data;
    private boolean check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricing);
        firebaseAnalytic("Pricing_Screen");
        title = getIntent().getStringExtra("title");
        check = getIntent().getBooleanExtra("check", false);
        presenter = new PricingPresenter(PricingActivity.this, this);
        // initActionBarUI must run before initUI, because initUI hides downloadBT, which
        // initActionBarUI looks up.
        initActionBarUI();
        initUI();
        // The fetch runs last so that progressPB, pdfTitleTV and webViewWV are bound before a
        // reply can reach handlePricingDetail.
        getPricingData();
    }

    private void getPricingData() {
        startProgress();
        presenter.getPricingDetailfromServer();
    }


    @Override
    public void startProgress() {
        super.startProgress();
    }

    @Override
    public void endProgrogress() {
        stopProgress();
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void handlePricingDetail(Data data) {
        this.data = data;
        if (data != null) {
            // When data is present, getPricings() must be non-null. Example: a pdf title of
            // price-list.pdf is shown as price-list, while getName() supplies the file name loaded
            // in the viewer.
            if (data.getPricings().getPdfTitle() != null) {
                pdfTitleTV.setText(data.getPricings().getPdfTitle().replace(".pdf", ""));
                openPdf(data.getPricings().getName());
            } else {
                // Without a PDF title the bar is hidden and the WebView is left empty.
                progressPB.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initActionBarUI() {
        profileIV = findViewById(R.id.profileIV);
        infoIV = findViewById(R.id.infoIV);
        backIV = findViewById(R.id.backIV);
        msgIV = findViewById(R.id.msgIV);
        titleTV = findViewById(R.id.titleTV);
        downloadBT = findViewById(R.id.downloadBT);

        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);

        // The activity itself is the click listener, so every one of these views routes its clicks
        // to onClick.
        profileIV.setOnClickListener(this);
        infoIV.setOnClickListener(this);
        msgIV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        downloadBT.setOnClickListener(this);

        titleTV.setText(title);
    }

    private void initUI() {
        webViewWV = findViewById(R.id.webViewWV);
        progressPB = findViewById(R.id.progressPB);
        pdfTitleTV = findViewById(R.id.pdfTitleTV);

        downloadBT.setVisibility(View.GONE);


    }

    private void openPdf(String name) {
        // The bar is shown at once; Callback hides it again when the page finishes or an SSL error
        // occurs.
        progressPB.setVisibility(View.VISIBLE);
        webViewWV.getSettings().setJavaScriptEnabled(true);
        webViewWV.setWebChromeClient(new WebChromeClient());
       // Installing Callback keeps navigation inside this WebView and ties the progress bar to
       // page events.
       webViewWV.setWebViewClient(new Callback());
        String fileUrl = "https://files.example/uploads/pricings/" + Uri.encode(name);
        // The name is encoded into the file path, and the whole file URL is encoded again as the
        // viewer's url parameter. Example: a name of a b.pdf becomes a%20b.pdf in the path, then
        // that % becomes %25 in the outer query.
        webViewWV.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(fileUrl));
       Log.d("Pdf_url", fileUrl);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backIV:
                finish();
                break;
            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(PricingActivity.this);
                break;
            case R.id.infoIV:
                infoApproveStatusRequest(1);
                break;
            case R.id.downloadBT:
                // Uses the stored title and file name with the same uploads base path as openPdf,
                // so data must already be set by handlePricingDetail.
                new DownloadingTask(PricingActivity.this, data.getPricings().getPdfTitle(), data.getPricings().getName(), "https://files.example/uploads/pricings/").execute();
                break;
        }
    }

    /**
     * Inner WebViewClient that responds to page lifecycle events by showing or hiding progressPB
     * and reporting load errors.
     */
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded back into the same WebView, and returning true means no
            // external app handles it.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressPB.setVisibility(View.VISIBLE);
        }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
        // cancel abandons the load, so the bar is hidden here rather than waiting for
        // onPageFinished.
        handler.cancel();// Android's default implementation
        progressPB.setVisibility(View.GONE);
    }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressPB.setVisibility(View.GONE);

        }
        @Override
        public void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This toast can fire for a failed subresource as well as for the main page.
            showToast("Something went wrong. Please try later.");
        }
    }

}
