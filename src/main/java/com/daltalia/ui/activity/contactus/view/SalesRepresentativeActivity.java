/*
 * Shows the current user's sales representative and lets the user call or text them. On creation
 * it sets up the action bar, creates the presenter with itself as both context and view, starts
 * the detail request, then looks up the content views. The presenter reports back through
 * handleResult, which fills in the name, phone and photo and remembers the phone number that the
 * call and text taps use. Every click listener here is the activity itself, so all taps route
 * through onClick by view id.
 */
package com.daltalia.ui.activity.contactus.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.contactus.model.Data;
import com.daltalia.ui.activity.contactus.presenter.ISalesRepresentativePresenter;
import com.daltalia.ui.activity.contactus.presenter.SalesRepresentativePresenter;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.squareup.picasso.Picasso;

public class SalesRepresentativeActivity extends BaseActivity  implements ISalesRepresentativeView {



    private LinearLayout parentLL;
    private TextView errorMsgTV;
    private TextView numberTV,emailTV;
    private ImageView imageIV;
    private String email;
    /**
     * Set only by handleResult and null until rep data arrives, so the call and text taps do
     * nothing before then.
     */
    private String phone;

    /**
     * The rep's name field, looked up in initActionBarUI along with the action bar views rather
     * than in initUI.
     */
    private CustomTextviewBold nameTV;

    //for action bar
    private ImageView profileIV,backIV,msgIV,infoIV;
    private CustomTextviewBold titleTV;
    private ISalesRepresentativePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_your_rep);
        firebaseAnalytic("Text_Your_Rep_Screen");
        initActionBarUI();
        presenter = new SalesRepresentativePresenter(this,this);
        presenter.getRepresentativeDetail();
        initUI();
    }

    private void initUI() {
        errorMsgTV = findViewById(R.id.errorMsgTV);
        parentLL = findViewById(R.id.parentLL);

        emailTV = findViewById(R.id.emailTV);
        numberTV = findViewById(R.id.numberTV);
        imageIV = findViewById(R.id.imageIV);

        numberTV.setOnClickListener(this);
        emailTV.setOnClickListener(this);
    }

    private void initActionBarUI() {

        profileIV = findViewById(R.id.profileIV);
        infoIV = findViewById(R.id.infoIV);
        backIV = findViewById(R.id.backIV);
        msgIV = findViewById(R.id.msgIV);
        titleTV = findViewById(R.id.titleTV);
        nameTV = findViewById(R.id.nameTV);
        // Only back and the title are shown; the profile, message and info icons are hidden, and a
        // view set to GONE gets no clicks, so their listeners fire only if something makes those
        // icons visible again.
        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);
        profileIV.setOnClickListener(this);
        msgIV.setVisibility(View.GONE);
        infoIV.setVisibility(View.GONE);
        infoIV.setOnClickListener(this);

        msgIV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText("Text your Rep");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.backIV:
                finish();
                break;

            case R.id.msgIV:
                HomeActivity.openNotificationActivity(this);
                break;

            case R.id.numberTV:
                // A missing or empty number is ignored rather than opening the dialer with nothing
                // in it.
                if (phone != null && !phone.isEmpty())
                {
                    HomeActivity.openDialer(phone,this);
                }
                break;

            case R.id.emailTV:
                // the "text" action opens an SMS to the rep's phone
                if (phone != null && !phone.isEmpty()){
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null));
                    startActivity(i);
                }
                break;
                case R.id.infoIV:infoApproveStatusRequest(1);break;
        }
    }

    @Override
    public void endProgress() {
        stopProgress();
    }

    @Override
    public void handleResult(Data data) {
        // A null result, which is the presenter's failure path, swaps the content block for the
        // error text and leaves phone unchanged.
        if (data == null){
            parentLL.setVisibility(View.GONE);
            errorMsgTV.setVisibility(View.VISIBLE);
            return;
        }
        parentLL.setVisibility(View.VISIBLE);
        errorMsgTV.setVisibility(View.GONE);

        nameTV.setText(data.getRepDetails().getName());

        numberTV.setText(data.getRepDetails().getPhone());

        // Stored so that later taps on the number and text views use the same value that is shown
        // on screen.
        phone = data.getRepDetails().getPhone();
        email = data.getRepDetails().getEmail();


        // The photo URL is the fixed uploads path with the rep's image name appended, and the
        // placeholder drawable shows until Picasso has loaded the image.
        Picasso.with(this)
                .load("https://appadmin.example/uploads/representatives/"+data.getRepDetails().getImage())
                .placeholder(R.drawable.profile_image_place)
                .into(imageIV);

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void startProgress() {
        super.startProgress();
    }
}
