/*
 * Gson fills one entry of the notifications list. NotificationAdapter shows its title and message
 * in a row, and a key missing from the JSON leaves that field null.
 */
package com.daltalia.ui.activity.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one notification: its title and message.
 */
public class Notification {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

}
