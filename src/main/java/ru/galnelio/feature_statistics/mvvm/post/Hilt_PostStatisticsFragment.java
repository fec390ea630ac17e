/*
 * Base class that connects the post statistics fragment to Hilt injection. A fragment component
 * manager is created lazily and supplies generatedComponent. During attach, that component is cast
 * to the generated injector and injects the fragment. Attach also builds one context wrapper that
 * getContext returns instead of the host context. Both onAttach overloads share the injected flag,
 * so injection runs at most once per instance.
 */
package ru.galnelio.feature_statistics.mvvm.post;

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

public abstract class Hilt_PostStatisticsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager without taking
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixed = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a later attach on the same instance does not inject a second time.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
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
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, so the
        // wrapper stays bound to the first base context.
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
        // A wrapper left from an earlier attach must belong to this same activity. A different
        // activity makes checkState throw.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both casts must hold: generatedComponent must implement the injector and this must be a
        // PostStatisticsFragment, or a ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((PostStatisticsFragment_GeneratedInjector) generatedComponent()).injectPostStatisticsFragment((PostStatisticsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new fragment-bound context, so inflated views see this
        // fragment rather than the bare host.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Building the wrapper first means getContext returns it from here on, including while
        // injection runs.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PostStatisticsFragment_GeneratedInjector) generatedComponent()).injectPostStatisticsFragment((PostStatisticsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives this fragment and the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
