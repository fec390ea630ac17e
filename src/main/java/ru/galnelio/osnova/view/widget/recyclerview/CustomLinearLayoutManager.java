/*
 * A LinearLayoutManager whose layout pass logs and swallows index-out-of-bounds and null-pointer
 * exceptions instead of letting them propagate, so a failing pass ends early without crashing.
 */
package ru.galnelio.osnova.view.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public final class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * LinearLayoutManager does not read its context, so callers may leave it out.
     */
    public CustomLinearLayoutManager(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context) {
        // Defaults to a vertical, non-reversed list.
        this(context, RecyclerView.VERTICAL, false);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only these two exception types are caught, and any other exception thrown during layout
        // still reaches the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }
}
