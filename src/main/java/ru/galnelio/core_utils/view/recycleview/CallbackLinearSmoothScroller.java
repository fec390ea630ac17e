package ru.galnelio.core_utils.view.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.functions.Function0;

/**
 * Runs the callback each time onStop() is called, before the superclass step.
 */
public final class CallbackLinearSmoothScroller extends LinearSmoothScroller {
    public final Function0 callback;

    public CallbackLinearSmoothScroller(Context context, Function0 callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final int getVerticalSnapPreference() {
        // Always -1, whatever the scroll state.
        return -1;
    }

    @Override
    public final void onStop() {
        // The callback runs before super.onStop(), so it sees state as it was before that call.
        this.callback.invoke();
        super.onStop();
    }
}
