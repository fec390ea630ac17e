/*
 * Connects Dagger injection and Hilt's context wrapping to the attach lifecycle of a
 * BookmarksFragment built on BaseFragment. Both onAttach overloads create the wrapper once and
 * then inject once. The component is taken by casting this fragment to
 * GeneratedComponentManagerHolder. getContext and onGetLayoutInflater hand out contexts built by
 * FragmentComponentManager instead of the bare host context.
 */
package ru.galnelio.osnova.mvvm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.galnelio.osnova.view.fragment.BaseFragment;

public abstract class Hilt_BookmarksFragment extends BaseFragment {
    private ContextWrapper contextWrapper;

    private boolean contextFixApplied;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is evaluated before initContextWrapper, so it compares a repeated attach with the
        // activity behind the earlier wrapper; with no wrapper yet, the condition is true.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    Hilt_BookmarksFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextFixApplied is set only alongside the wrapper, so its value is fixed at the
            // first attach and getContext reads it later.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the call, so when both onAttach overloads run, only the first
            // reaches the component.
            injected = true;
            ((BookmarksFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBookmarksFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
