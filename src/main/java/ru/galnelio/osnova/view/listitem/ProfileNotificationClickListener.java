/*
 * Dispatches a click on a profile notification row to one of two static user handlers on the view
 * holder. It passes the holder and user captured at construction together with the clicked view.
 * Action 0 selects onUserClick, and any other value selects onUserItemClick.
 */
package ru.galnelio.osnova.view.listitem;

import android.view.View;

import ru.galnelio.osnova.models.NotificationModel;

public final class ProfileNotificationClickListener implements View.OnClickListener {
    // Selects which of the holder's user click handlers is called
    public final int action;
    public final ProfileNotificationListItem.ViewHolder holder;
    public final NotificationModel.User user;

    public ProfileNotificationClickListener(ProfileNotificationListItem.ViewHolder holder, NotificationModel.User user, int action) {
        this.action = action;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProfileNotificationListItem.ViewHolder.onUserClick(this.holder, this.user, view);
                return;
            default:
                ProfileNotificationListItem.ViewHolder.onUserItemClick(this.holder, this.user, view);
                return;
        }
    }
}
