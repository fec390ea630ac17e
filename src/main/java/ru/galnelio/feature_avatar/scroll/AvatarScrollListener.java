package ru.galnelio.feature_avatar.scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the recycler view and whether its scrolling is idle to [AvatarScrollCalculator]
 * whenever the scroll state changes.
 */
public final class AvatarScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Each listener owns one calculator, created once with the listener and never replaced.
     */
    public final AvatarScrollCalculator calculator = AvatarScrollCalculator.INSTANCE;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling both count as not idle.
        boolean isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
        calculator.updatePlayback(recyclerView, isIdle);
    }
}
