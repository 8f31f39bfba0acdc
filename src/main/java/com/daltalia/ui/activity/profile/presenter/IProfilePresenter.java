package com.daltalia.ui.activity.profile.presenter;

import com.daltalia.ui.activity.profile.model.ProfileResponse;

import java.io.File;

public interface  IProfilePresenter {


        void getProfileDetail(String userId);

        /**
         * When b is true, body holds profile data. When b is false, body is either the server's
         * reply or null if there was none.
         */
        void result(boolean b, ProfileResponse body);

    void saveProfileDetail(String user_id, String s, File compress);
}
