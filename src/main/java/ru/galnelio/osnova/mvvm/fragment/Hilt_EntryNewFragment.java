/*
 * Connects Dagger injection and Hilt's context wrapping to the attach lifecycle of an
 * EntryNewFragment built on BaseFragment. Each onAttach overload creates the context wrapper once
 * and calls injectIfNeeded, which the injected flag limits to one injection. The component is read
 * from this fragment cast to GeneratedComponentManagerHolder, and getContext and the inflater
 * return contexts built by FragmentComponentManager.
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

public abstract class Hilt_EntryNewFragment extends BaseFragment {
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
        // Checked before the wrapper is created, so a later attach is compared with the activity
        // behind the first wrapper; on the first attach the wrapper is null and the condition is
        // true.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    Hilt_EntryNewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach; after contextFixApplied has been set true, the
        // cached wrapper is returned even when the host context is null.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set first, so a second onAttach overload in the same attach does not
            // inject again.
            injected = true;
            ((EntryNewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEntryNewFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
