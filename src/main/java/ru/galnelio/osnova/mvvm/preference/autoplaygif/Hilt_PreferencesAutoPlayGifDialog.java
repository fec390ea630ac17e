/*
 * Base class that wires the auto-play GIF dialog into Hilt. On attach it first builds a context
 * wrapper. Then, on the first attach only, it gets the component through n() from a lazily created
 * FragmentComponentManager and injects the dialog through the injector interface. getContext and
 * the layout inflater hand out that wrapper instead of the plain host context. The default
 * ViewModel factory comes from DefaultViewModelFactories, given this fragment and the superclass
 * factory.
 */
package ru.galnelio.osnova.mvvm.preference.autoplaygif;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PreferencesAutoPlayGifDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in J() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set from FragmentGetContextFix when the wrapper is built, and only then. It lets getContext
     * return the wrapper even while the superclass context is null.
     */
    public boolean contextFixed;
    public boolean injected;

    public Hilt_PreferencesAutoPlayGifDialog() {
        this.contextFixed = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads check this flag, so injection runs at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((PreferencesAutoPlayGifDialog_GeneratedInjector) n()).injectDialog((PreferencesAutoPlayGifDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when FragmentComponentManager.b of
        // the existing wrapper is this same activity.
        Preconditions.a(fragmentContextWrapper == null || FragmentComponentManager.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PreferencesAutoPlayGifDialog_GeneratedInjector) n()).injectDialog((PreferencesAutoPlayGifDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives a new inflater whose context is a wrapper around this fragment, so
        // views inflated through it see that wrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object n() {
        return J().n();
    }

    @Override
    public final FragmentComponentManager J() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }
}
