/*
 * Contract for list items that report a width for a ViewHolder and bind into it.
 */
package ru.galnelio.osnova.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface HorizontalScrollListItem {
    int getItemWidth(RecyclerView.ViewHolder viewHolder);

    void bindItem(RecyclerView.ViewHolder viewHolder, int i);

}
