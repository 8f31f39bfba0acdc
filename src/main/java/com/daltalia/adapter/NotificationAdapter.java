/*
 * Takes the notifications reply, pulls its list of notifications out once, and shows it in a
 * RecyclerView. RecyclerView calls onCreateViewHolder to inflate a row layout, onBindViewHolder to
 * fill a row by its position, and getItemCount to know how many rows to draw, and all three read
 * that one list.
 */
package com.daltalia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.R;
import com.daltalia.ui.activity.notification.model.Notification;
import com.daltalia.ui.activity.notification.model.ReturnNotificationProp;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.daltalia.ui.customview.CustomtextViewRegular;

import java.util.List;

/**
 * One row a notification: its title over its message.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private List<Notification> notifications;

    public NotificationAdapter(ReturnNotificationProp notificationProp) {
        // Walks from the reply to response, then data, then notifications in one chain, so a
        // missing level makes construction throw here rather than while binding. The list
        // reference is stored as given.
        this.notifications = notificationProp.getResponse().getData().getNotifications();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.notificationTitleTV.setText(notifications.get(position).getTitle());
        holder.notificationMessageTV.setText(notifications.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list would throw here.
        return notifications.size();
    }

    /**
     * Finds the two text views once for each inflated row, so binding a recycled row does not
     * search its layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextviewBold notificationTitleTV;
        CustomtextViewRegular notificationMessageTV;

        ViewHolder(View itemView) {
            super(itemView);
            notificationTitleTV = itemView.findViewById(R.id.notificationTitleTV);
            notificationMessageTV = itemView.findViewById(R.id.notificationMessageTV);
        }
    }
}
