/*
 * Hilt base class for DiscoveryFeedFragment. On attach, it builds the fragment component lazily,
 * wraps the host context in a FragmentContextWrapper, and injects the fragment's members once
 * through DiscoveryFeedFragment_GeneratedInjector. The injection casts this to
 * DiscoveryFeedFragment, so only that subclass may extend it. The wrapper is created before
 * injection so that injected objects that ask for a context get the wrapped one. View model
 * creation goes through Hilt's fragment factory.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed;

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

public abstract class Hilt_DiscoveryFeedFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager cachedComponentManager;
    public boolean contextFixed = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field plus a recheck under the lock guarantee a single
        // FragmentComponentManager even if two threads race on the first call.
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    public final void initializeComponentContext() {
        // Guarded by the null check, so the wrapper and the contextFixed flag are fixed at the
        // first attach and never refreshed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, contextFixed is false and the base context is null, so null
        // is returned. After an attach with contextFixed true, the stored wrapper is returned even
        // once the base context is gone.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run during one attach, so injected keeps
        // injectDiscoveryFeedFragment from running twice on the same instance.
        if (!this.injected) {
            this.injected = true;
            ((DiscoveryFeedFragment_GeneratedInjector) generatedComponent()).injectDiscoveryFeedFragment((DiscoveryFeedFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Passes when this is the first attach (no wrapper yet) or when the wrapper resolves to
        // the same activity. Any other activity turns z false before the check below.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DiscoveryFeedFragment_GeneratedInjector) generatedComponent()).injectDiscoveryFeedFragment((DiscoveryFeedFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context in a fresh FragmentContextWrapper for each call, so
        // inflated views can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory, which keeps it as the fallback
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
