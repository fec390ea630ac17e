/*
 * Reacts to a View callback by working on PostHideDelegateImpl's shared fields. It first hands any
 * pending hideJob to JobSupport.a and clears the field. Then, only when hideType, hiddenPost and
 * scope are all set, it passes a new PostHideDelegateImpl$updateHiddenPosts$1 built from them to
 * BuildersKt.c.
 */
package ru.galnelio.osnova.delegate.postHide;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/* Cancels the pending hide job and launches a hidden posts update for the current post. */
public final class HiddenPostsUpdater implements Function1 {
    public final PostHideDelegateImpl delegate;

    public HiddenPostsUpdater(PostHideDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-View argument throws ClassCastException here, before any delegate state changes.
        View view = (View) o;
        PostHideDelegateImpl impl = delegate;
        Job hideJob = impl.hideJob;
        if (hideJob != null) {
            ((JobSupport) hideJob).a(null);
        }
        // Cleared even when it was already null, so a later call never sees this job again.
        impl.hideJob = null;
        PostHideDelegate.Type hideType = impl.hideType;
        if (hideType != null) {
            PostHideDelegate.HiddenPost hiddenPost = impl.hiddenPost;
            if (hiddenPost != null) {
                CoroutineScope scope = impl.scope;
                if (scope != null) {
                    BuildersKt.c(scope, null, null, new PostHideDelegateImpl$updateHiddenPosts$1(hideType, false, impl, hiddenPost, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
