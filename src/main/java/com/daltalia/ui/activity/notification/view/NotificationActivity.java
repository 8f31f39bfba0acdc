/*
 * Notification screen that sets up the action bar and the list, starts a progress indicator and
 * asks a NotificationPresenter for the stored user's notifications. The result comes back
 * asynchronously through onComplete, which stops the progress and fills the RecyclerView only when
 * data arrived. Clicks on the action-bar icons go to onClick, where the back icon closes the
 * screen.
 */
package com.daltalia.ui.activity.notification.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.adapter.NotificationAdapter;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.login.view.LoginActivity;
import com.daltalia.ui.activity.notification.model.ReturnNotificationProp;
import com.daltalia.ui.activity.notification.presenter.NotificationPresenter;
import com.daltalia.ui.customview.CustomTextviewBold;

public class NotificationActivity extends BaseActivity implements INotificationView {

    private ImageView msgIV, profileIV, backIV, infoIV;
    private CustomTextviewBold titleTV;
    private RecyclerView notificationRV;
    NotificationPresenter notificationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initActionBarUI();
        firebaseAnalytic("Notification_Screen");
        initUI();
        notificationPresenter = new NotificationPresenter(this, this);
        // Progress starts before the request is enqueued, and onComplete is where it is stopped.
        startProgress();
        // The user id is read from stored preferences under the key "user_id".
        notificationPresenter.requestNotifications(pref.getString("user_id"));
    }
    public void onNotificationResponseFaliure(){
        // Stored preferences are cleared, then login is opened with FLAG_ACTIVITY_CLEAR_TOP, which
        // removes activities above an existing LoginActivity in the task; finish closes this
        // screen as well.
        pref.clearData();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    public void onNotificationResponseSuccess(){

    }

    private void initUI() {
        notificationRV = findViewById(R.id.notificationRV);
    }

    private void setAdapter(ReturnNotificationProp notificationProp) {
        // A fresh adapter and layout manager are installed on each call, replacing whatever list
        // was shown before.
        NotificationAdapter feedbackAdapter = new NotificationAdapter(notificationProp);
        notificationRV.setLayoutManager(new LinearLayoutManager(this));
        notificationRV.setAdapter(feedbackAdapter);
    }

    private void initActionBarUI() {
        profileIV = findViewById(R.id.profileIV);
        infoIV = findViewById(R.id.infoIV);
        backIV = findViewById(R.id.backIV);
        msgIV = findViewById(R.id.msgIV);
        titleTV = findViewById(R.id.titleTV);
        // The shared action bar is set up for this screen: back and title shown, profile and info
        // hidden.
        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);
        profileIV.setOnClickListener(this);
        msgIV.setVisibility(View.VISIBLE);
        infoIV.setVisibility(View.GONE);
        infoIV.setOnClickListener(this);
        msgIV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText("Notifications");

        // This later setting overrides the VISIBLE set above, so the message icon ends up hidden.
        msgIV.setVisibility(View.GONE);
        backIV.setOnClickListener(this);
        infoIV.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(this);
                break;
        }
    }

    @Override
    public void onComplete(ReturnNotificationProp notificationProp) {
        stopProgress();
        // A null result has already been reported by a toast in the presenter and leaves the list
        // as it was.
        if (notificationProp != null)
            setAdapter(notificationProp);

    }

}
