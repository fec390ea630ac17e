/*
 * Hilt base class for PreferencesFragment, extending OsnovaPreferencesFragment. On attach it
 * builds one Hilt context wrapper around the host context, then injects the fragment through the
 * component it gets by casting itself to GeneratedComponentManagerHolder. getContext returns that
 * wrapper and onGetLayoutInflater returns an inflater built on a wrapped context, so the rest of
 * the fragment works through Hilt-wrapped contexts.
 */
package ru.galnelio.osnova.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreferencesFragment extends OsnovaPreferencesFragment {
    /**
     * Built once and kept across attaches; onAttach(Activity) checks that a kept wrapper still
     * belongs to the attaching activity.
     */
    private ContextWrapper contextWrapper;

    private boolean injected = false;

    private void ensureContextWrapper() {
        // Only the first call wraps, so super.getContext() must be non-null then; both callers
        // ensure this.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while not attached rather than wrapping a null or stale context.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    protected void injectFragment() {
        // Both onAttach overloads call this, and they may both run during a single attach; the
        // flag makes the second call do nothing.
        if (!injected) {
            injected = true;
            ((PreferencesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPreferencesFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass runs first so super.getContext() is set before the wrapper is built and
        // injection starts.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is created around the superclass inflater on every call, and the returned
        // inflater is built from it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or the wrapper's activity is the one
        // attaching now, so a reattach to another activity fails it.
        Preconditions.d(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
