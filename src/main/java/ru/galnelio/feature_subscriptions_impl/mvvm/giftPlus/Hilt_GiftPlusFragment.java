/*
 * Base class that connects the gift plus fragment to Hilt injection. generatedComponent comes from
 * a fragment component manager created on first use. On attach, that component is cast to the
 * generated injector and injects the fragment once, with the injected flag shared by both onAttach
 * overloads. Attach also creates a single context wrapper, which getContext hands out in place of
 * the host context. Layout inflaters are cloned with a fragment-bound wrapper.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus;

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

public abstract class Hilt_GiftPlusFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager without taking
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixed = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second attach of the same instance skips injection.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: after the first creation no lock is taken, and the inner check
        // stops two racing threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and reads the fix flag. Later calls keep both, so
        // the wrapper stays tied to the first base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix disabled the wrapper is still returned after the fragment is detached
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // An existing wrapper whose activity differs from this one makes checkState throw, which
        // stops a retained fragment from reusing a stale wrapper.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both casts must hold: generatedComponent must implement the injector and this must be a
        // GiftPlusFragment, or a ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((GiftPlusFragment_GeneratedInjector) generatedComponent()).injectGiftPlusFragment((GiftPlusFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new fragment-bound wrapper is made on every call, so views inflated through it see
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection starts, so getContext already returns it during
        // injection.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GiftPlusFragment_GeneratedInjector) generatedComponent()).injectGiftPlusFragment((GiftPlusFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives this fragment and the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
