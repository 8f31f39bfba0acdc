/*
 * Drives the profile screen of user 3: loading and saving the name, the camera-then-storage
 * permission chain before a photo can be chosen, the camera and gallery intents, and the preview
 * update from a picked image. Permission requests are answered by calling
 * onRequestPermissionsResult directly, after granting the permission in the shadow application
 * when the answer is yes. Picked images come from a content uri registered with the shadow content
 * resolver. Decoding of bad data is made to fail, so only a real image changes the preview.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.daltalia.ui.activity.changepassword.view.ChangePasswordActivity;
import com.daltalia.ui.activity.profile.view.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The profile screen. The name changed here is user 3's, whose profile no other test reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends HomeScreenTest {

    /**
     * Opens the profile of user 3 from Home and waits for it to load.
     */
    private static ProfileActivity openProfile() {
        ProfileActivity profile = open("3", R.id.profileIV, ProfileActivity.class);
        // The fields are filled once the server answers, and the email field is used as the sign
        // that this has happened.
        waitUntil(() -> text(profile, R.id.emailET).equals("denied@example.com"));
        return profile;
    }

    /**
     * Answers the last permission request as the user would.
     */
    private static void answer(ProfileActivity profile, boolean grant) {
        String permission = lastRequested(profile);
        if (grant) {
            // Granting in the shadow application as well makes later permission checks see the
            // permission as held, so the next tap moves past it.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // Results are delivered directly with request code 111 and single-entry arrays, in place
        // of a system dialog.
        profile.onRequestPermissionsResult(111, new String[]{permission},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static String lastRequested(ProfileActivity profile) {
        // Reads the first permission of the most recent request the screen made.
        return shadowOf(profile).getLastRequestedPermission().requestedPermissions[0];
    }

    @Test
    public void profileLoadsAndSaveUpdatesTheNameOnTheServer() {
        ProfileActivity profile = openProfile();
        assertEquals("Diana Clark", text(profile, R.id.nameET));
        assertEquals("9", text(profile, R.id.rankET));
        assertEquals("41", text(profile, R.id.overallRankET));
        assertEquals("Sit Down Forklift", text(profile, R.id.equipmentET));
        assertEquals("15000", text(profile, R.id.totalSalesET));
        EditText nameET = profile.findViewById(R.id.nameET);
        // The name is read-only until Edit is tapped, which turns the button into Save.
        assertFalse(nameET.isEnabled());

        profile.findViewById(R.id.editBT).performClick();
        assertTrue(nameET.isEnabled());
        assertEquals("Save", text(profile, R.id.editBT));
        // A name made only of a space is refused with the full-name toast, so whitespace counts as
        // empty.
        nameET.setText(" ");
        profile.findViewById(R.id.editBT).performClick();
        assertEquals(profile.getString(R.string.enter_full_name), ShadowToast.getTextOfLatestToast());
        // Reset so that waitForToast waits for the save's own toast rather than returning the
        // validation toast.
        ShadowToast.reset();
        nameET.setText("Diana Clarke");
        profile.findViewById(R.id.editBT).performClick();
        assertEquals("Profile updated successdully", waitForToast());
        assertFalse(nameET.isEnabled());
        assertEquals("Edit", text(profile, R.id.editBT));

        // Opening the profile again reloads it from the server, so the new name showing there
        // proves the save reached the server.
        assertEquals("Diana Clarke", text(openProfile(), R.id.nameET));
    }

    @Test
    public void photoAsksBothPermissionsThenOffersCameraOrGallery() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.editImageIV).performClick();
        // The first tap asks for the camera only; denying it shows the camera message and stops
        // there.
        assertEquals(Manifest.permission.CAMERA, lastRequested(profile));
        answer(profile, false);
        assertEquals(profile.getString(R.string.camera_permission_msg), ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.editImageIV).performClick();
        // Once the camera is granted, the same tap goes on to ask for storage.
        answer(profile, true);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, lastRequested(profile));
        answer(profile, false);
        assertEquals(profile.getString(R.string.sd_card_permission_msg), ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.editImageIV).performClick();
        // The camera is now held, so this answer grants storage and the screen offers its two
        // sources.
        answer(profile, true);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(profile.getString(R.string.open_camera), choices.getItemAtPosition(0));
        assertEquals(profile.getString(R.string.select_image_from_gallery), choices.getItemAtPosition(1));
        choices.performItemClick(null, 1, 1);
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        assertEquals("image/*", ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Cleared so that the dialog read next is the one this tap shows.
        ShadowDialog.reset();
        profile.findViewById(R.id.editImageIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told to write into a content uri under the app's provider.
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.daltalia.provider/"));
        // The camera wrote no image: the preview stays.
        Drawable before = ((ImageView) profile.findViewById(R.id.imageIV)).getDrawable();
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        assertSame(before, ((ImageView) profile.findViewById(R.id.imageIV)).getDrawable());
    }

    /**
     * With both permissions held, picks the gallery and answers with a plain media uri (no
     * document) whose content is the bytes.
     */
    private static void chooseFromGallery(ProfileActivity profile, byte[] content) {
        Uri uri = Uri.parse("content://media/external/images/media/42");
        // The shadow resolver serves these bytes when the screen opens the uri.
        shadowOf(profile.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        // Both permissions are granted up front, so the tap goes straight to the source dialog.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.editImageIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The chooser intent is answered with RESULT_OK and the uri as its data.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void galleryShowsThePickedImageAndSkipsWhatIsNoImage() {
        ProfileActivity profile = openProfile();
        ImageView imageIV = profile.findViewById(R.id.imageIV);
        Drawable before = imageIV.getDrawable();
        // As on a device, data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        chooseFromGallery(profile, "not an image".getBytes());
        assertSame(before, imageIV.getDrawable());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 20 PNG; the check below reads a width of 20 from the preview.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        chooseFromGallery(profile, png.toByteArray());
        assertEquals(20, ((BitmapDrawable) imageIV.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void changePasswordOpensItsScreen() {
        openProfile().findViewById(R.id.changePasswordBT).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }
}
