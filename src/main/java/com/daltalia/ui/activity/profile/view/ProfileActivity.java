/*
 * Shows the signed-in user's profile and lets them edit their name and picture. onCreate builds a
 * ProfilePresenter that loads the profile for the stored user id and reports back through the
 * IProfileView methods here. The edit button switches between edit and save based on its own
 * label: edit mode enables the name field and the picture icon, and save hands the trimmed name
 * and the chosen image file to the presenter. A picture comes from the camera or the gallery once
 * camera and storage permissions are granted. onActivityResult previews it, while imagePath keeps
 * the file that will be uploaded.
 */
package com.daltalia.ui.activity.profile.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.permission.PermissionStatus;
import com.daltalia.ui.activity.changepassword.view.ChangePasswordActivity;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.profile.model.Profile;
import com.daltalia.ui.activity.profile.presenter.IProfilePresenter;
import com.daltalia.ui.activity.profile.presenter.ProfilePresenter;
import com.daltalia.ui.customview.CustomButton;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.daltalia.ui.customview.EditTextBottomLine;
import com.daltalia.ui.customview.EdittextDefault;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class ProfileActivity extends BaseActivity implements IProfileView, PermissionStatus {


    private EdittextDefault emailET;
    private CircleImageView imageIV;
    private ImageView editImageIV;
    private EdittextDefault overallRankET, rankET, equipmentET, totalSalesET;
    private EditTextBottomLine nameET;
    private CustomButton editBT, changePasswordBT;
    private ImageView infoIV, backIV, profileIV,msgIV;
    private CustomTextviewBold titleTV;
    /**
     * Image file sent on save. It is set by openCamera before a capture or by a gallery pick, and
     * stays null until either happens.
     */
    private File imagePath = null;
    /**
     * Content uri the camera writes to; onActivityResult reads the captured picture back from it.
     */
    private Uri uri;
    private ImageView editIV;
    private IProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        firebaseAnalytic("Profile_Screen");
        initActionBarUI();
        presenter = new ProfilePresenter(this, this);
        setPermissionListener(this);
        // The same stored user id is used again when saving in handleUI.
        presenter.getProfileDetail(pref.getString("user_id"));
        initUI();
    }

    private void initActionBarUI() {
        nameET = findViewById(R.id.nameET);
        editBT = findViewById(R.id.editBT);
        changePasswordBT = findViewById(R.id.changePasswordBT);
        profileIV = findViewById(R.id.profileIV);
        imageIV = findViewById(R.id.imageIV);
        infoIV = findViewById(R.id.infoIV);
        backIV = findViewById(R.id.backIV);
        msgIV = findViewById(R.id.msgIV);
        titleTV = findViewById(R.id.titleTV);
        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);
        profileIV.setOnClickListener(this);
        infoIV.setOnClickListener(this);
        msgIV.setOnClickListener(this);
        backIV.setOnClickListener(this);

        titleTV.setText(getString(R.string.profile));
    }

    private void initUI() {
        overallRankET = findViewById(R.id.overallRankET);
        emailET = findViewById(R.id.emailET);
        rankET = findViewById(R.id.rankET);
        equipmentET = findViewById(R.id.equipmentET);
        totalSalesET = findViewById(R.id.totalSalesET);
        editImageIV = findViewById(R.id.editImageIV);
        editIV = findViewById(R.id.editIV);

        editBT.setOnClickListener(this);
        changePasswordBT.setOnClickListener(this);
        editImageIV = findViewById(R.id.editImageIV);
        editImageIV.setOnClickListener(this);
        editImageIV.setVisibility(View.GONE);
    }

    private void handleUI() {
        // The button label acts as the mode flag. "edit" in any letter case means the screen is
        // read-only and this tap enables editing, while any other label means a save. handleResult
        // later resets the label to "Edit".
        if (editBT.getText().toString().equalsIgnoreCase("edit")) {

            nameET.setFocusableInTouchMode(true);
            nameET.setEnabled(true);
            editImageIV.setVisibility(View.VISIBLE);
            editBT.setText("Save");


            nameET.requestFocus();
            // Puts the cursor after the last character of the current name.
            nameET.setSelection(nameET.getText().length());
        } else {
            Log.e("Image Path : ", "" + imagePath);

             // The name is trimmed before the presenter's empty check, so a name like "  " is
             // rejected as missing.
             presenter.saveProfileDetail(pref.getString("user_id"),
                    nameET.getText().toString().trim(),imagePath);

        }
    }

    void selectPhoto() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.choose);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.dialog_camera_gallery);
        arrayAdapter.add(getString(R.string.open_camera));
        arrayAdapter.add(getString(R.string.select_image_from_gallery));

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which follows the order the items were added to the adapter: 0 is the camera and
                // 1 is the gallery.
                if (which == 0) {
                    openCamera();
                } else if (which == 1) {
                    openGallery();
                }
            }
        });
        builder.show();
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 112 marks a gallery pick in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)),
                112);
    }

    private void openCamera() {
        File photoDirectory = createDirectory();
        // Set before the camera runs, so cancelling still leaves imagePath pointing at a file the
        // camera never wrote. saveProfileDetail then skips the picture because it cannot decode
        // one.
        imagePath = new File(photoDirectory, "image_" + Calendar.getInstance().getTimeInMillis() + ".png");

        // The authority is the package name plus ".provider". FileProvider only returns a uri when
        // a provider with that authority covers the file's directory.
        uri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider", imagePath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // Request code 111 marks a camera capture in onActivityResult.
        startActivityForResult(intent, 111);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backIV:
                finish();
                break;
            case R.id.editBT:
                handleUI();
                break;
            case R.id.editImageIV:
                // The chooser opens only when both permissions check as granted. Otherwise it can
                // open later from PermissionStatus once a grant is reported.
                if (checkPermission(Manifest.permission.CAMERA) && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    selectPhoto();
                }
                break;
            case R.id.changePasswordBT:
                changepasswordScreen();
                break;
            case R.id.infoIV:
                infoApproveStatusRequest(1);
                break;
            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(this);
                break;
        }
    }

    @Override
    public void endProgress() {
        stopProgress();
    }

    @Override
    public void handleResult(Profile profile) {
        nameET.setFocusableInTouchMode(false);
        nameET.setEnabled(false);
        editImageIV.setVisibility(View.GONE);
        // The label still reads "Save" only when this result follows a save, so the toast appears
        // after an update but not after the first load.
        if(editBT.getText().toString().trim().equalsIgnoreCase("Save"))
        {
            showMessage("Profile updated successdully");
        }

        editBT.setText("Edit");
        emailET.setText(profile.getEmail());
        rankET.setText(profile.getDealerRank());
        overallRankET.setText(profile.getOhOverallRank());
        equipmentET.setText(profile.getEquipment());
        totalSalesET.setText(profile.getTotalSales());
        Log.e("profileImage", "https://appadmin.app-backend.example/uploads/users/"+profile.getImage());

        // The picture is loaded by file name from the server's user uploads folder, with a
        // placeholder shown until it arrives.
        Picasso.with(ProfileActivity.this)
                .load("https://appadmin.app-backend.example/uploads/users/"+profile.getImage())
                .placeholder(R.drawable.profile_image_place)
                .into(imageIV);

        nameET.setText(profile.getFullName());
    }


    @Override
    public void startProgress() {
        super.startProgress();
    }

    @Override
    public void showMessage(String string) {
        showToast(string);
    }

    @Override
    public void changepasswordScreen() {
        startActivity(new Intent(ProfileActivity.this, ChangePasswordActivity.class));
    }

    @Override
    public void PermissionStatus(String permission, int status) {
        // A status of 1 is treated as granted. A camera grant still needs storage access before
        // the chooser opens, while a storage grant opens it directly.
        if (permission.equals(Manifest.permission.CAMERA)) {
            if (status == 1) {
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    selectPhoto();
                }

            } else {
                showMessage(getString(R.string.camera_permission_msg));
            }
        } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (status == 1) {
                selectPhoto();
            } else {
                showMessage(getString(R.string.sd_card_permission_msg));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmapAddImage = null;
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                // Reads the capture back through the uri at half width and height. A failed read
                // is only logged and leaves the preview as it was.
                try (InputStream stream = getContentResolver().openInputStream(uri)) {
                    bitmapAddImage = BitmapFactory.decodeStream(stream, null, options);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // null when the camera wrote no readable image
                if (bitmapAddImage != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmapAddImage.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    // Only the preview changes here; the upload later re-reads the file at
                    // imagePath with its own scaling.
                    imageIV.setImageBitmap(bitmapAddImage);
                    imageIV.invalidate();
                }

            }
        } else if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {


                // The chosen picture's uri is turned into a file path, so imagePath points at the
                // gallery file and replaces any earlier camera file.
                Uri contentUri = data.getData();
                String path = getImagePath(contentUri);
                imagePath = new File(path);


                Bitmap bitmap = null;
                // The preview is decoded from the content uri itself, not from the resolved path.
                try (InputStream stream = getContentResolver().openInputStream(contentUri)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeStream(stream, null, options);

                    // null when the file is not an image
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

                        imageIV.setImageBitmap(bitmap);
                    }

                } catch (IOException e) {
                    e.printStackTrace();

                }


            }
        }

    }

    /**
     * A uri that is not a document is resolved by its own provider. A document id is "number" or
     * "kind:number", e.g. "image:42" gives "42", which is looked up by _ID in external images,
     * while "raw:path" holds the path itself. Returns "" when no row matches.
     */
    private String getImagePath(Uri uri) {
        if (!DocumentsContract.isDocumentUri(this, uri)) {
            return getRealPathFromURI(uri);
        }
        // The limit of 2 keeps any later colons in the second part. For example,
        // "raw:/sdcard/a:b.jpg" splits into "raw" and "/sdcard/a:b.jpg".
        String[] documentId = DocumentsContract.getDocumentId(uri).split(":", 2);
        if (documentId[0].equals("raw")) {
            return documentId[1];
        }
        // The last part is the number: for "image:42" it is "42", and an id with no colon, such as
        // "42", is used whole.
        String id = documentId[documentId.length - 1];

        String[] column = {MediaStore.Images.Media.DATA};
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                column, sel, new String[]{id}, null);

        String filePath = "";

        int columnIndex = cursor.getColumnIndex(column[0]);

        // If no row matches, filePath stays empty.
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }

        cursor.close();
        return filePath;
    }

    private String getRealPathFromURI(Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        // With no cursor the provider cannot be queried, so the uri's own path is returned as it
        // is.
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            // "" when the provider has no row or no file path for it
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : "";
            cursor.close();

        }
        return result;
    }
}
