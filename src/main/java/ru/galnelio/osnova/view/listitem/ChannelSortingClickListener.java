/*
 * Routes a click to one of two static handlers chosen by the action code fixed at construction.
 * Target and listener are stored untyped and cast only inside onClick, so a pair that does not
 * match the chosen action fails with a ClassCastException when clicked, not when built.
 */
package ru.galnelio.osnova.view.listitem;

import android.view.View;

public final class ChannelSortingClickListener implements View.OnClickListener {
    // 0 forwards to the channel item, anything else to the sorting item
    public final int action;
    public final Object target;
    public final Object listener;

    public ChannelSortingClickListener(Object target, Object listener, int action) {
        this.action = action;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChannelListItem.ViewHolder.onChannelClick((String) this.target, (ChannelListItem.Listener) this.listener, view);
                return;
            default:
                SortingListItem.ViewHolder.handleClick((SortingListItem.ViewHolder) this.target, (SortingListItem.Listener) this.listener, view);
                return;
        }
    }
}
