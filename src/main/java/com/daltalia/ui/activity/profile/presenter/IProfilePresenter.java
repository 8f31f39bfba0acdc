package com.daltalia.ui.activity.profile.presenter;

import com.daltalia.ui.activity.profile.model.ProfileResponse;

import java.io.File;

public interface  IProfilePresenter {


        void getProfileDetail(String userId);

        /**
         * When success is true, body holds profile data. When it is false, body is either the server's
         * reply or null if there was none.
         */
        void result(boolean success, ProfileResponse body);

    void saveProfileDetail(String user_id, String s, File compress);
}
