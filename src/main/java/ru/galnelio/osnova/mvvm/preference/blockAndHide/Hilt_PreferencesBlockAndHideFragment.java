/*
 * Base class that connects the block-and-hide preferences fragment to Hilt. Each onAttach overload
 * first calls ensureContextWrapper, then injects once through the component that n() returns. n()
 * gets that component from a FragmentComponentManager that J() creates lazily. The wrapper built
 * on first attach is kept for the life of the instance and returned by getContext. Both
 * constructors set up the same lock and flags, so a change to one must be made to the other.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide;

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

public abstract class Hilt_PreferencesBlockAndHideFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile is required by the double-checked locking in J(). Without it, another thread could
     * see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean contextFixed;
    /**
     * Guards the cast-and-inject call so a second onAttach does not inject again.
     */
    public boolean injected;

    public Hilt_PreferencesBlockAndHideFragment() {
        this.contextFixed = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    // The layout is always this fixed resource; the argument is not used.
    public Hilt_PreferencesBlockAndHideFragment(int contentLayoutId) {
        super(2131558539);
        this.contextFixed = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PreferencesBlockAndHideFragment_GeneratedInjector) n()).injectFragment((PreferencesBlockAndHideFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach is accepted only when FragmentComponentManager.b of the stored wrapper
        // yields this activity. On the first attach contextWrapper is null, so the check holds.
        Preconditions.a(fragmentContextWrapper == null || FragmentComponentManager.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PreferencesBlockAndHideFragment_GeneratedInjector) n()).injectFragment((PreferencesBlockAndHideFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object n() {
        return J().n();
    }

    @Override
    public final FragmentComponentManager J() {
        // The first null test avoids locking once the manager exists. The second, inside the lock,
        // stops two threads that both saw null from each creating a manager.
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
        // Before attach the superclass context is null, so this returns null unless contextFixed
        // is true. In that case the wrapper already exists and is returned.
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
