package ru.galnelio.osnova.view.widget.toolbar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarScrollListener extends RecyclerView.OnScrollListener {

    public boolean canScrollUp;

    /**
     * Called on every scroll with whether the scrolled view can still be scrolled up.
     * Typically used to change state of the toolbar
     * @param canScrollUp whether the view could be scrolled up
     */
    public abstract void onCanScrollUpChanged(boolean canScrollUp);

    @Override
    public final void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {
        // Direction -1 checks for content above, so false means the list is at its top.
        this.canScrollUp = recyclerView.canScrollVertically(-1);
        dispatchScrollState();
    }

    /**
     * Re-sends the last state without a scroll; canScrollUp is false until the first onScrolled.
     */
    public final void dispatchScrollState() {
        onCanScrollUpChanged(canScrollUp);
    }
}
