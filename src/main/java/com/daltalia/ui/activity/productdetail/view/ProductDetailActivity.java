/*
 * Shows one product, passed in the launching intent as the serializable extra "product": its
 * image, a tabbed area, a quote form and a PDF upload button. The features and specification tabs
 * render the product's HTML in one WebView, while the brochure and pricing tabs show PDFs. All
 * taps arrive at onClick. A PDF tab sets pdfUrl and selectedFileName, GetFileInfo looks up the
 * server's file name in the background, and downloadAndOpenPDF either reuses a copy in the app's
 * external Downloads folder or fetches one with DownloadManager before openPDF loads it. Quotes go
 * through ProductDetailPresenter, and a chosen PDF goes out as a Retrofit multipart upload.
 */
package com.daltalia.ui.activity.productdetail.view;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ar.com.daidalos.afiledialog.FileChooserDialog;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.modelUploadPdf.PdfUpload;
import com.daltalia.ui.activity.productdetail.model.RequestQuoteProp;
import com.daltalia.ui.activity.productdetail.presenter.ProductDetailPresenter;
import com.daltalia.ui.customview.CustomEditTextBorder;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.daltalia.ui.customview.CustomtextViewRegular;
import com.daltalia.ui.fragments.products.model.Product;
import com.daltalia.webconnection.WebServiceConnection;
import com.daltalia.webconnection.WebServiceHolder;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is the click listener for every view wired in initUI and initActionBarUI, and it
 * takes quote results through onComplete.
 */
public class ProductDetailActivity extends BaseActivity implements IProductDetailView, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Base URL for product files; image, brochure and pricing names from Product are appended to
     * it directly, so they are used as paths under it.
     */
    public static final String HTTP_APPADMIN_BIGJOEFORKLIFTS_COM_UPLOADS_PRODUCTS
            = "http://appadmin.vendor.example/uploads/products/";

    /**
     * Lets onRequestPermissionsResult recognise the read-storage request made by
     * requestStoragePermission.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;

    private static Uri filePath;

    private static final String HTML_MIME_TYPE = "text/html";
    private static final String PDF_MIME_TYPE = "application/pdf";
    private static final String TAG = "PDFTools";


    private ScrollView scrollViewSV;
    private ProgressBar progressPB, progressPricing;
    private CustomtextViewRegular pricingTV, videoTV, specificationTV, featuresTV;
    private LinearLayout scrollSV;
    private RelativeLayout pricingSV, videoRL;
    private WebView descriptionTV;
    private CustomTextviewBold btnSubmit;
    Button btnViewPdf;
    /**
     * videoViewVV receives the brochure PDF and webViewPricing the pricing PDF; openPDF chooses
     * between them by selectedType.
     */
    PDFView videoViewVV, webViewPricing;

    private CustomEditTextBorder nameET, companyET, phoneET, emailET, equipmentET, messageET;
    private final static int REQUEST_WRITE_PERMISSION = 786;
    private int REQUEST_BROWSE = 100;
    private ImageView profileIV, infoIV, backIV, msgIV;
    private CustomTextviewBold titleTV;
    Uri selectedImageUri;
    ProductDetailPresenter productDetailPresenter;
    Product product;
    private ImageView ivMachine;
    /**
     * Routes a finished download in openPDF: "pricing" targets webViewPricing, and any other value
     * (the brochure tab sets "") targets videoViewVV.
     */
    String selectedType = "pricing";
    /**
     * Set by openPdf; selectedFileName is the fallback name when the server sends no
     * Content-Disposition, and pdfUrl is the address both GetFileInfo and DownloadManager fetch.
     */
    String selectedFileName = "";
    String pdfUrl = "";
    /**
     * Non-null only while a download-complete receiver is registered; whoever unregisters it must
     * also null it so it is never unregistered twice.
     */
    private BroadcastReceiver downloadReceiver;

    private static final String GOOGLE_DRIVE_PDF_READER_PREFIX = "http://drive.google.com/viewer?url=";

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_screen);

        // Installs a VM policy with no detections, replacing any earlier one, including the
        // file-Uri exposure check Android applies by default for newer targets.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        firebaseAnalytic("Product_Detail_Screen");
        // Asks for read access on every launch until it is granted; loading continues without
        // waiting for the answer.
        requestStoragePermission();
        productDetailPresenter = new ProductDetailPresenter(this, this);
        // The extra must be present, because initActionBarUI and the WebView load below use the
        // product at once.
        product = (Product) getIntent().getSerializableExtra("product");
        initActionBarUI();
        // Must run before the WebView setup below, since it is what assigns descriptionTV.
        initUI();
        // A plain WebViewClient keeps link taps inside this WebView rather than passing them to a
        // browser.
        descriptionTV.setWebViewClient(new WebViewClient());
        descriptionTV.getSettings().setJavaScriptEnabled(true);
        // The features HTML is shown first, matching what handleTabUI(0) loads.
        descriptionTV.loadData(product.getFeature(), HTML_MIME_TYPE, "UTF-8");

        // The image file name is appended to the uploads base URL and faded into ivMachine once
        // loaded.
        Glide.with(this)
                .load(HTTP_APPADMIN_BIGJOEFORKLIFTS_COM_UPLOADS_PRODUCTS + product.getImage())
                .crossFade()
                .into(ivMachine);

    }

    private void initUI() {
        scrollViewSV = findViewById(R.id.scrollViewSV);
        pricingTV = findViewById(R.id.pricingTV);
        videoTV = findViewById(R.id.videoTV);
        specificationTV = findViewById(R.id.specificationTV);
        featuresTV = findViewById(R.id.featuresTV);

        descriptionTV = findViewById(R.id.descriptionTV);
        scrollSV = findViewById(R.id.scrollSV);
        pricingSV = findViewById(R.id.pricingSV);
        videoRL = findViewById(R.id.videoRL);
        progressPB = findViewById(R.id.progressPB);
        videoViewVV = findViewById(R.id.videoViewVV);
        webViewPricing = findViewById(R.id.webViewPricing);
        progressPricing = findViewById(R.id.progressPricing);
        btnSubmit = findViewById(R.id.btnSubmit);
        nameET = findViewById(R.id.nameET);
        companyET = findViewById(R.id.companyET);
        phoneET = findViewById(R.id.phoneET);
        emailET = findViewById(R.id.emailET);
        equipmentET = findViewById(R.id.equipmentET);
        messageET = findViewById(R.id.messageET);
        ivMachine = findViewById(R.id.ivMachine);

        pricingTV.setOnClickListener(this);
        videoTV.setOnClickListener(this);
        specificationTV.setOnClickListener(this);
        featuresTV.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Starts the screen scrolled to the top after all views are bound.
        scrollViewSV.smoothScrollTo(0, 0);

        uploadpdfBT = findViewById(R.id.uploadpdfBT);
        uploadpdfBT.setOnClickListener(this);
    }


    private void initActionBarUI() {
        profileIV = findViewById(R.id.profileIV);
        infoIV = findViewById(R.id.infoIV);
        backIV = findViewById(R.id.backIV);
        msgIV = findViewById(R.id.msgIV);

        titleTV = findViewById(R.id.titleTV);

        // Only the back arrow is switched on; the profile icon stays hidden on this screen.
        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);

        profileIV.setOnClickListener(this);
        infoIV.setOnClickListener(this);
        msgIV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        titleTV.setText(product.getName());
    }

    @Override
    public void onClick(View v) {
        // Tab cases pass handleTabUI an index: 0 features, 1 specification, 2 brochure, 3 pricing.
        // A view with no case here does nothing.
        switch (v.getId()) {

            case R.id.backIV:
                finish();
                break;

            case R.id.uploadpdfBT:
                Toast.makeText(this, "Upload pdf", Toast.LENGTH_SHORT).show();
                // The chooser lets the user browse to any file; onFileSelectedListener keeps only
                // .pdf names and uploads them.
                FileChooserDialog dialog = new FileChooserDialog(ProductDetailActivity.this);
                dialog.addListener(onFileSelectedListener);
                dialog.show();
                break;

            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(ProductDetailActivity.this);
                break;

            case R.id.infoIV:
                // Sends the same status request as the pricing tab, but with argument 1 instead of
                // 3.
                infoApproveStatusRequest(1);
                break;

            case R.id.pricingTV:
                // selectedType has to be set before openPdf, because the download finishes later
                // in openPDF, which reads it then to choose the target view. Switching PDF tabs
                // while a download runs therefore changes where that file is shown.
                selectedType = "pricing";
                handleTabUI(3);
                // The pricing download starts here at once, alongside the status request made by
                // handleTabUI(3).
                openPdf(3);
                break;

            case R.id.videoTV:
                // An empty selectedType sends the finished brochure download to videoViewVV.
                selectedType = "";
                handleTabUI(2);
                openPdf(2);
                break;
            // Specification and features only swap the HTML pane and leave selectedType as it was.
            case R.id.specificationTV:
                handleTabUI(1);
                break;
            case R.id.featuresTV:
                handleTabUI(0);
                break;

            case R.id.btnSubmit:
                // Checks run in order and stop at the first failure, so at most one toast appears.
                // The phone length is measured on the raw text including spaces, so "12 34 56" has
                // 8 characters and passes.
                if (nameET.getText().toString().trim().isEmpty()) {
                    showToast("Please enter name");
                } else if (companyET.getText().toString().trim().isEmpty()) {
                    showToast("Please enter company name");
                } else if (phoneET.getText().toString().trim().isEmpty()) {
                    showToast("Please enter phone number");
                } else if (phoneET.getText().toString().length() < 8) {
                    showToast("Phone no length should not be less than 8 digits.");
                } else if (emailET.getText().toString().trim().isEmpty()) {
                    showToast("Please enter email address");
                } else if (!(emailET.getText().toString().contains("@") && emailET.getText().toString().contains("."))) {
                    showToast("Please enter valid email address.");
                } else if (messageET.getText().toString().trim().isEmpty()) {
                    showToast("Please enter message");
                } else {
                    // The progress started here is stopped in onComplete once the presenter
                    // answers.
                    startProgress();
                    // Values go out untrimmed; the presenter takes email before phone, in this
                    // order.
                    productDetailPresenter.requestQuote(pref.getString("user_id"),
                            product.getId(), nameET.getText().toString(),
                            companyET.getText().toString(), emailET.getText().toString(),
                            phoneET.getText().toString(), messageET.getText().toString());
                }
                break;
        }
    }


    /**
     * Bound in initUI; a tap opens the file chooser dialog.
     */
    private Button uploadpdfBT;

    private void selectFile() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select PDF"), 1);
    }


    /**
     * Takes the chooser's result. Only the variant with a single File uploads; the folder-and-name
     * variant just hides the dialog.
     */
    private FileChooserDialog.OnFileSelectedListener onFileSelectedListener = new FileChooserDialog.OnFileSelectedListener() {
        @Override
        public void onFileSelected(Dialog source, File file) {
            source.hide();

            // Kept in a field because sendFileToServer reads the path from there instead of taking
            // a parameter.
            selectedFile = file.getAbsolutePath();

            // The extension check is case-sensitive, so "report.PDF" is rejected with a toast and
            // nothing is sent.
            if (!selectedFile.endsWith(".pdf")) {
                Toast.makeText(myApp, "Please select the pdf files only.", Toast.LENGTH_SHORT).show();
                return;
            }

            sendFileToServer();
        }

        @Override
        public void onFileSelected(Dialog source, File folder, String name) {
            source.hide();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data.getData() != null) {
            selectedImageUri = data.getData();
        }
    }


    /**
     * Absolute path of the last file picked in the dialog, written just before sendFileToServer
     * runs.
     */
    private String selectedFile;

    private void sendFileToServer() {

        File file = new File(selectedFile);

        // The whole file becomes the body of the part named "pricingPdf", labelled with its
        // on-disk name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("pricingPdf", file.getName(), requestBody);

        // Product id and user id travel as separate text parts; uploadPdf takes the file, then the
        // user id, then the product id.
        RequestBody req_data_id = RequestBody.create(
                MediaType.parse("multipart/form-data"), product.getId());
        RequestBody req_data_user_id = RequestBody.create(
                MediaType.parse("multipart/form-data"), pref.getString("user_id"));
        WebServiceHolder webService = WebServiceConnection.create();
        Call<PdfUpload> call = webService.uploadPdf(fileToUpload, req_data_user_id, req_data_id);


        // enqueue runs the request off the main thread, and Retrofit delivers these callbacks on
        // the main thread on Android, so the toasts can be shown directly.
        call.enqueue(new retrofit2.Callback<PdfUpload>() {
            @Override
            public void onResponse(Call<PdfUpload> call, Response<PdfUpload> response) {
                // Retrofit leaves the body null for non-2xx responses; only a generic error is
                // shown then.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), R.string.something_went_wrong_error, Toast.LENGTH_LONG).show();
                    return;
                }
                // Status 1 means success; any other status shows the server's own message.
                Toast.makeText(getApplicationContext(), response.body().getResponse().getStatus() == 1
                        ? "Uploaded Successfully" : response.body().getResponse().getMessage(), Toast.LENGTH_LONG).show();

                // Status -1 also sends the user to the login screen through the HomeActivity
                // instance.
                if (response.body().getResponse().getStatus() == -1) {
                    Log.e("???", "getStatus  :: " + response.body().getResponse().getStatus());
                    HomeActivity.getInstance().navigateToLogin();
                }
            }

            @Override
            public void onFailure(Call<PdfUpload> call, Throwable t) {
                // Prefixing "" turns a null message into the text "null" rather than throwing.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Highlights the chosen tab in the accent colour, blacks out the rest, and shows one pane:
     * scrollSV for HTML, videoRL for the brochure or pricingSV for pricing. Index 3 changes no
     * views here and only makes the status request; approveStatusSuccess is what shows the pricing
     * pane. Values other than 0 to 3 do nothing.
     */
    private void handleTabUI(int i) {
        if (i == 0) {
            featuresTV.setBackgroundColor(Color.parseColor("#f1b611"));
            specificationTV.setBackgroundColor(Color.parseColor("#000000"));
            videoTV.setBackgroundColor(Color.parseColor("#000000"));
            pricingTV.setBackgroundColor(Color.parseColor("#000000"));
            videoRL.setVisibility(View.GONE);
            scrollSV.setVisibility(View.VISIBLE);
            pricingSV.setVisibility(View.GONE);
            // The WebView is reloaded on each switch, since features and specification share it.
            descriptionTV.loadData(product.getFeature(), HTML_MIME_TYPE, "UTF-8");

            // Only the features branch hides the progress bars.
            stopVideo();
        } else if (i == 1) {
            specificationTV.setBackgroundColor(Color.parseColor("#f1b611"));
            featuresTV.setBackgroundColor(Color.parseColor("#000000"));
            videoTV.setBackgroundColor(Color.parseColor("#000000"));
            pricingTV.setBackgroundColor(Color.parseColor("#000000"));
            videoRL.setVisibility(View.GONE);
            scrollSV.setVisibility(View.VISIBLE);
            pricingSV.setVisibility(View.GONE);
            descriptionTV.loadData(product.getSpecification(), HTML_MIME_TYPE, "UTF-8");
        } else if (i == 2) {
            videoTV.setBackgroundColor(Color.parseColor("#f1b611"));
            featuresTV.setBackgroundColor(Color.parseColor("#000000"));
            specificationTV.setBackgroundColor(Color.parseColor("#000000"));
            pricingTV.setBackgroundColor(Color.parseColor("#000000"));
            videoRL.setVisibility(View.VISIBLE);
            scrollSV.setVisibility(View.GONE);
            pricingSV.setVisibility(View.GONE);
        } else if (i == 3) {
            infoApproveStatusRequest(3);
        }
    }

    /**
     * Applies the same highlight pattern as handleTabUI, with pricing as the active tab and
     * pricingSV as the only visible pane.
     */
    public void approveStatusSuccess() {
        pricingTV.setBackgroundColor(Color.parseColor("#f1b611"));
        featuresTV.setBackgroundColor(Color.parseColor("#000000"));
        specificationTV.setBackgroundColor(Color.parseColor("#000000"));
        videoTV.setBackgroundColor(Color.parseColor("#000000"));
        videoRL.setVisibility(View.GONE);
        scrollSV.setVisibility(View.GONE);
        pricingSV.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both progress bars; it runs when the features tab opens and on pause.
     */
    private void stopVideo() {
        progressPB.setVisibility(View.GONE);
        progressPricing.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();

        stopVideo();
    }

    /**
     * A download still running when the screen closes has no screen left to open in.
     */
    @Override
    protected void onDestroy() {
        // The field is null once the receiver has run, since it unregisters itself; the check
        // avoids a second unregister, which throws IllegalArgumentException.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    private void playVideo() {
    }


    /**
     * Index 2 is the brochure and 3 is pricing. Each sets selectedFileName and pdfUrl, so a
     * brochure named "x.pdf" gives the base URL followed by "x.pdf", and then starts the lookup. A
     * null or empty name shows a toast and leaves the previous pdfUrl untouched. Other indices do
     * nothing.
     */
    private void openPdf(int i) {

        if (i == 2) {

            if (product.getBrochure() == null || product.getBrochure().isEmpty()) {
                showToast("No brochure file found");
                return;
            }

            selectedFileName = product.getBrochure();
            pdfUrl = HTTP_APPADMIN_BIGJOEFORKLIFTS_COM_UPLOADS_PRODUCTS + product.getBrochure();

            Log.e("call", "@@@ SPEC SELECTED FILE " + selectedFileName);
            Log.e("call", "@@@ SPEC SELECTED URL " + pdfUrl);


            showPDFUrl(ProductDetailActivity.this);

        } else if (i == 3) {


            if (product.getPricing() != null && !product.getPricing().isEmpty()) {

                selectedFileName = product.getPricing();
                pdfUrl = HTTP_APPADMIN_BIGJOEFORKLIFTS_COM_UPLOADS_PRODUCTS + product.getPricing();

                Log.e("call", "@@@ PRICING SELECTED FILE " + selectedFileName);
                Log.e("call", "@@@ PRICING SELECTED URL " + pdfUrl);

                showPDFUrl(ProductDetailActivity.this);

            } else {
                showToast("No Pricing file found");
            }
        }

    }


    @Override
    public void onComplete(RequestQuoteProp requestQuoteProp) {
        // Clears the form fields once the presenter reports the quote request done.
        stopProgress();
        nameET.setText("");
        companyET.setText("");
        phoneET.setText("");
        emailET.setText("");
        messageET.setText("");
    }

    /**
     * Returns at once when read access is already granted; otherwise the system prompt appears and
     * the answer arrives in onRequestPermissionsResult with STORAGE_PERMISSION_CODE.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
            return;

        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        //And finally ask for the permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Looks the file name up off the main thread; GetFileInfo then goes on to downloadAndOpenPDF.
     */
    public void showPDFUrl(final Context context) {
        // pdfUrl must already be set by openPdf; each call starts a new task, so quick tab taps
        // can run several lookups and downloads side by side.
        new GetFileInfo().execute(pdfUrl);
    }

    /**
     * Reduces the name to its last path segment, so "../a/b.pdf" becomes "b.pdf" and stays inside
     * the Downloads folder. A file already present under that name opens straight away; otherwise
     * DownloadManager saves to the same path and a receiver opens it when done.
     */
    public void downloadAndOpenPDF(final Context context, String fileName) {

        fileName = lastPathSegment(fileName);

        // Points into the app's own external files area under Downloads, where the download below
        // also lands.
        final File tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        Log.e(TAG, "File Path:" + tempFile);

        if (tempFile.exists()) {
            openPDF(context, Uri.fromFile(tempFile));
            return;
        }

        // If file is not present download from url and save to above location
        final ProgressDialog progress = ProgressDialog.show(context, "PDF Downloading", "Please waitt..", true);

        // The request fetches pdfUrl; only the saved file's name comes from the lookup.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);


        final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // Handles a download-complete broadcast: it closes the dialog, looks up the broadcast's
        // download id and opens the file only when that download's status is successful.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Returns when the dialog is no longer showing, which leaves the receiver
                // registered for onDestroy to remove.
                if (!progress.isShowing())
                    return;
                // Unregisters itself and clears the field before doing anything else, so onDestroy
                // will not unregister it again.
                context.unregisterReceiver(this);
                downloadReceiver = null;

                progress.dismiss();

                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {

                        // Opens the path worked out before enqueueing, which is where
                        // setDestinationInExternalFilesDir put the file.
                        Uri fileUri = Uri.fromFile(tempFile);

                        openPDF(context, fileUri);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        };
        // Registered before enqueue so that a fast completion is not missed.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        dm.enqueue(request);

    }


    /**
     * Keeps the text after the last "/" or "\", trimmed; null, "." and ".." give an empty result.
     * For example "dir\sub/spec.pdf " takes the "/" at index 7 and returns "spec.pdf", and "a/"
     * returns "". A name with no separator is returned whole, trimmed.
     */
    private static String lastPathSegment(String name) {
        if (name == null) {
            return "";
        }
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1).trim();
        if (base.equals(".") || base.equals("..")) {
            return "";
        }
        return base;
    }

    /**
     * Uses selectedType as it stands when the file is ready, not as it was when the download
     * began.
     */
    public final void openPDF(Context context, Uri filename) {
        if (selectedType.equals("pricing")) {
            webViewPricing.fromUri(filename).load();
        } else {
            videoViewVV.fromUri(filename).load();
        }
    }

    /**
     * Runs doInBackground on a worker thread and onPostExecute on the main thread. It connects to
     * pdfUrl only to read the Content-Disposition header and returns the file name found there, or
     * selectedFileName.
     */
    class GetFileInfo extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                urlConnection.setInstanceFollowRedirects(false);

                String disposition = urlConnection.getHeaderField("Content-Disposition");
                urlConnection.disconnect();

                if (disposition != null && disposition.contains("filename=")) {
                    // Takes everything after the first "filename=" and strips quotes, so
                    // 'attachment; filename="spec.pdf"' yields "spec.pdf".
                    String fileName = disposition.split("filename=")[1];
                    return fileName.replace("filename=", "").replace("\"", "").trim();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                // Falls back to the product's file name below
            }
            // Reached on any exception or when the header is missing, so a failed lookup still
            // goes on to download under the product's own file name.
            return selectedFileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String fileName) {
            super.onPostExecute(fileName);
            // Skips the download when the activity is closing, since its result would arrive after
            // the screen is gone.
            if (!isFinishing()) {
                downloadAndOpenPDF(ProductDetailActivity.this, fileName);
            }
        }
    }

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
            progressPricing.setVisibility(View.VISIBLE);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();

            progressPB.setVisibility(View.GONE);
            progressPricing.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            progressPB.setVisibility(View.GONE);
            progressPricing.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);

            showToast("Something went wrong. Please try later.");
        }
    }

}
