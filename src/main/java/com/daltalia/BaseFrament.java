package com.daltalia;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the product fragments: holds the host screen, which shows their progress.
 */
public class BaseFrament extends Fragment {
    protected BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    public void firebaseAnalytic(String screenName) {
        activity.firebaseAnalytic(screenName);
    }
}
