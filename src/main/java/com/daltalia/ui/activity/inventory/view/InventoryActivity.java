/*
 * Shows the current user's inventory PDF inside a WebView. onCreate binds the action bar and
 * content views and then asks an InventoryPresenter for data. When the presenter calls
 * handleResult, the PDF title is shown, and the file name is joined to an uploads URL and opened
 * through Google's document viewer. The inner WebViewClient keeps links inside the WebView and
 * toggles the progress bar as pages start and finish. Presenter messages appear as toasts.
 */
package com.daltalia.ui.activity.inventory.view;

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
import com.daltalia.ui.activity.inventory.model.InventoryData;
import com.daltalia.ui.activity.inventory.presenter.InventoryPresenter;
import com.daltalia.ui.customview.CustomTextviewBold;

public class InventoryActivity extends BaseActivity implements IInventoryView{
    private ImageView profileIV, infoIV, backIV, msgIV;
    private CustomTextviewBold titleTV, downloadBT, pdfTitleTV;
    private WebView webViewWV;
    private String title;
    private boolean check;
    private ProgressBar progressPB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricing);
        firebaseAnalytic("Inventory_Screen");

        // The title must be read before initActionBarUI, which writes it into titleTV.
        title = getIntent().getStringExtra("title");
        initActionBarUI();
        // initUI runs after initActionBarUI because it hides downloadBT, which initActionBarUI
        // looks up.
        initUI();
        getInventoryData();
    }

    /**
     * The presenter is not kept in a field; only the pending request's callback refers to it.
     */
    private void getInventoryData() {
        InventoryPresenter inventoryPresenter=new InventoryPresenter(this);
        inventoryPresenter.requestData();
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

    /**
     * The progress bar is shown before loading; the Callback client hides it when the page
     * finishes or an SSL error cancels the load.
     */
    private void openPdf(String path) {
        progressPB.setVisibility(View.VISIBLE);
        webViewWV.getSettings().setJavaScriptEnabled(true);
        webViewWV.setWebViewClient(new Callback());
        webViewWV.setWebChromeClient(new WebChromeClient());
        // The file name is encoded on its own, so "stock list.pdf" becomes "stock%20list.pdf".
        String pdfUrl = "https://appadmin.vendor.example/uploads/inventory/" + Uri.encode(path);
        // The full PDF URL is encoded again so it travels as one query parameter of the viewer:
        // ':' and '/' become %3A and %2F, and "%20" becomes "%2520".
        webViewWV.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl));
        Log.d("Pdf_url", pdfUrl);
    }


    /**
     * Only the info, back and message icons are handled; clicks from other registered views do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.infoIV:
                infoApproveStatusRequest(1);
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(InventoryActivity.this);
                break;
        }
    }

    @Override
    public void handleResult(InventoryData data) {
        // replace removes every ".pdf" in the title, so "stock.pdf" shows as "stock".
        pdfTitleTV.setText(data.getResponse().getData().getInventory().getPdfTitle().replace(".pdf",""));
        openPdf(data.getResponse().getData().getInventory().getName());
    }

    @Override
    public void showMessage(String error) {
        showToast(error);
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void endProgress() {

    }

    /**
     * WebViewClient for the PDF viewer, which ties the shared progress bar to page loading.
     */
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressPB.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
            progressPB.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressPB.setVisibility(View.GONE);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            showToast("Something went wrong. Please try later.");
        }
    }
}
