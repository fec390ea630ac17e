/*
 * Hilt base class for PreferencesNotificationsFragment, extending OsnovaPreferencesFragment.
 * Attaching, through either onAttach overload, builds a single Hilt context wrapper and then runs
 * injectFragment. injectFragment reaches the generated component through a cast to
 * GeneratedComponentManagerHolder and injects this fragment once. Afterwards getContext returns
 * the wrapper, and each onGetLayoutInflater call wraps the superclass inflater again.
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

public abstract class Hilt_PreferencesNotificationsFragment extends OsnovaPreferencesFragment {
    /**
     * Lazily created and reused for the fragment's lifetime; it is never cleared, even when the
     * fragment detaches.
     */
    private ContextWrapper contextWrapper;

    /**
     * Guards injectFragment, which can be reached from both onAttach overloads during one attach.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        // The first call fixes the wrapper to whatever super.getContext() returns at that moment.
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
        if (!injected) {
            // The flag is set before the cast chain runs, so if injection throws it will not be
            // retried.
            injected = true;
            ((PreferencesNotificationsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPreferencesNotificationsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Ordering matters: after super.onAttach the base context exists, so the wrapper can be
        // built and injection can run.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Unlike getContext, this wraps a fresh context each time instead of reusing
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A kept wrapper must resolve to the same activity that is attaching now; the first attach
        // passes because contextWrapper is still null.
        Preconditions.d(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
