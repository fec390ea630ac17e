/*
 * Base fragment that installs Hilt injection for PreferencesNotificationsFragment: the first
 * attach creates a context wrapper and hands this, cast to that subclass, to the generated
 * injector's injectNotificationsFragment, at most once per instance. The component manager behind
 * generatedComponent is created on first request under a lock. getContext, inflated views and
 * default view models are all served through Hilt wrappers bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.preference.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base class that wraps the fragment context and injects the fragment on first attach.
 */
public abstract class Hilt_PreferencesNotificationsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from Hilt's flag when the wrapper is made; true keeps getContext returning the
     * wrapper after the base context goes null.
     */
    public boolean contextFixed = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector call, so a second onAttach, including the Activity overload,
     * skips injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixed) {
            return null;
        }

        // Once built, the same wrapper is returned on every call instead of the base context.
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PreferencesNotificationsFragment_GeneratedInjector) generatedComponent()).injectNotificationsFragment((PreferencesNotificationsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Catches an instance reattached to another activity: the existing wrapper's activity must
        // equal the new one.
        Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PreferencesNotificationsFragment_GeneratedInjector) generatedComponent()).injectNotificationsFragment((PreferencesNotificationsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First null check skips the lock on later calls; the check inside the lock stops racing
        // threads from making two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a fresh wrapper built from the inflater and tied to this
        // fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base fragment's own factory is passed to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
