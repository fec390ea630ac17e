package ru.galnelio.core_utils.view.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import unnamed.MultiBranchLambda;

/**
 * Runs the callback each time d() is called, before the superclass step.
 */
public final class CallbackLinearSmoothScroller extends LinearSmoothScroller {
    public final MultiBranchLambda callback;

    public CallbackLinearSmoothScroller(Context context, MultiBranchLambda callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final int l() {
        // Always -1, whatever the scroll state.
        return -1;
    }

    @Override
    public final void d() {
        // The callback runs before super.d(), so it sees state as it was before that call.
        this.callback.invoke();
        super.d();
    }
}
