/*
 * Connects Dagger injection and Hilt's context wrapping to the attach lifecycle of a
 * RatingTabsFragment built on BaseFragment. Both onAttach overloads build the context wrapper once
 * and call injectIfNeeded, which injects only once. The component is reached by casting this
 * fragment to GeneratedComponentManagerHolder. getContext and onGetLayoutInflater return contexts
 * built by FragmentComponentManager around this fragment.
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

public abstract class Hilt_RatingTabsFragment extends BaseFragment {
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
        // Checked before the wrapper is initialised, so a repeated attach is compared with the
        // activity behind the earlier wrapper; with no wrapper yet, the condition is true.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    Hilt_RatingTabsFragment(int contentLayoutId) {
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
        // This returns null until the first attach; once contextFixApplied is true, the cached
        // wrapper is returned even if the host context is null.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the call, so a second onAttach overload skips injection; the
            // cast throws ClassCastException if this object is not a
            // GeneratedComponentManagerHolder.
            injected = true;
            ((RatingTabsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRatingTabsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
