package com.daltalia.webconnection;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app's web services.
 */
public class WebServiceConnection {
    private static WebServiceHolder webServiceHolder;

    /**
     * The API's base URL, ending in '/'. A run points it at another server with the system
     * property daltalia.baseUrl.
     */
    public static String getBaseUrl() {
        return System.getProperty("daltalia.baseUrl", "https://appadmin.vendor.example/");
    }

    public static synchronized WebServiceHolder getInstance() {
        if (webServiceHolder == null) {
            webServiceHolder = create();
        }
        return webServiceHolder;
    }

    /**
     * A new client on the base URL as it is now; getInstance keeps the first one.
     */
    public static WebServiceHolder create() {
        HttpLoggingInterceptor httpLogging = new HttpLoggingInterceptor();
        httpLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLogging).build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                // Callbacks run on the main thread, so the request classes can update views directly.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebServiceHolder.class);
    }
}
