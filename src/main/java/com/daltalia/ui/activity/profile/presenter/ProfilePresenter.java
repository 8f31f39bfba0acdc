/*
 * Mediates between the profile screen and ProfileScreenActionRequest. Each server call starts the
 * view's progress indicator and passes this presenter as the callback. result then stops the
 * indicator before routing the outcome to either handleResult or a message. saveProfileDetail
 * first checks the name and, when a picture file is given, shrinks and Base64-encodes it before
 * the update request is sent.
 */
package com.daltalia.ui.activity.profile.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.daltalia.R;
import com.daltalia.ui.activity.profile.model.ProfileResponse;
import com.daltalia.ui.activity.profile.model.ProfileScreenActionRequest;
import com.daltalia.ui.activity.profile.view.IProfileView;
import com.daltalia.ui.activity.profile.view.ProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ProfilePresenter implements IProfilePresenter {

    private ProfileActivity activity;
    private IProfileView view;

    public ProfilePresenter(ProfileActivity activity, IProfileView profileView) {
        this.activity = activity;
        this.view = profileView;
    }

    @Override
    public void getProfileDetail(String userId) {

        view.startProgress();
        ProfileScreenActionRequest profileScreenActionRequest = new ProfileScreenActionRequest(activity);
        profileScreenActionRequest.getProfileDetailFromServer(this, userId);

    }

    @Override
    public void result(boolean success, ProfileResponse body) {
        // Runs first so that the indicator stops on every outcome, successful or not.
        view.endProgress();
        if (success) {
            view.handleResult(body.getResponse().getData().getProfile());

        } else {
            if (body != null) {
                view.showMessage(body.getResponse().getMessage());
            } else {
                // A null body means no server reply was available, so a generic local message is
                // shown instead.
                view.showMessage(activity.getString(R.string.something_went_wrong_error));
            }
        }

    }

    @Override
    public void saveProfileDetail(String userId, String fullName, File imagePath ) {
        // The activity passes trimmed text, so a name of only spaces also counts as empty here. In
        // that case no request is sent and no progress starts.
        if (fullName.isEmpty()) {
            view.showMessage( activity.getString(R.string.enter_full_name));
        } else {
            view.startProgress();
            // Stays empty when no file was given or the file could not be decoded, and that empty
            // string is still sent with the update.
            String image ="";
            if (imagePath != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at half width and half height, a quarter of the pixels. For example, a
                // 4000x3000 photo becomes 2000x1500.
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath.getAbsolutePath(), options);
                // the file may be missing, e.g. when the camera was cancelled
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 20 out of 100 trades image detail for a smaller upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                    image = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
                }
            }
            ProfileScreenActionRequest profileScreenActionRequest = new ProfileScreenActionRequest(activity);
            profileScreenActionRequest.editProfileOnServer(userId, fullName, image, this);
        }


    }


}
