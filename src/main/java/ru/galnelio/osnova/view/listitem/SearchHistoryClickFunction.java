/*
 * Wraps a search history row's click or removal as a Kotlin one-argument function. The position is
 * a final field captured when the function is built, so it keeps reporting that position until a
 * new function is created. invoke casts its argument to a View and returns the chosen handler's
 * result.
 */
package ru.galnelio.osnova.view.listitem;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SearchHistoryClickFunction implements Function1 {
    // 0 handles a click on the item, anything else its removal
    public final int action;
    public final SearchHistoryListItem.Listener listener;
    public final int position;

    public SearchHistoryClickFunction(SearchHistoryListItem.Listener listener, int position, int action) {
        this.action = action;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.action) {
            case 0:
                {
                    int position = this.position;
                    View view = (View) o;
                    return SearchHistoryListItem.ViewHolder.onItemClick(this.listener, position, view);
                }
            // Every action other than 0, including negative values, lands here and removes.
            default:
                {
                    int position = this.position;
                    View view = (View) o;
                    return SearchHistoryListItem.ViewHolder.onRemoveClick(this.listener, position, view);
                }
        }
    }
}
