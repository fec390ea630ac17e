package ru.galnelio.osnova.view.listitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards any click to the binding's summary, so both views share one handler. The holder
 * must be an EntryNewsItemListItem.ViewHolder.
 */
public final class EntryNewsClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public EntryNewsClickListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ((EntryNewsItemListItem.ViewHolder) this.holder).getBinding().summary.performClick();
    }
}
