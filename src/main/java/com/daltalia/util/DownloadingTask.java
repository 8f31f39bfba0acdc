package com.daltalia.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads the file name from the base URL into the app's Downloads folder, saved under the title,
 * and tells the user where it went.
 */
public class DownloadingTask extends AsyncTask<Void, Void, File> {
    private Context context;
    private String title;
    private String name;
    private String baseUrl;

    public DownloadingTask(Context context, String title, String name, String baseUrl) {
        this.context = context;
        this.title = title;
        this.name = name;
        this.baseUrl = baseUrl;
    }

    @Override
    protected File doInBackground(Void... params) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), title);
        try (InputStream in = new URL(baseUrl + Uri.encode(name)).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (IOException e) {
            // null tells onPostExecute that the download failed
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(context, file != null ? "Downloaded to " + file.getPath() : "Download failed, please try later.", Toast.LENGTH_LONG).show();
    }
}
