/*
 * A base fragment that lazily builds a component manager and a context wrapper, then injects the
 * fragment once when it attaches. componentManager() creates the FragmentComponentManager under
 * double-checked locking, and generatedComponent() reads the component from it. Both onAttach
 * overloads wrap the context before injecting. As a result, getContext and the layout inflater
 * hand out the wrapper rather than the raw context.
 */
package ru.galnelio.feature_notifications.bans;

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

public abstract class Hilt_BannedContentFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first read in componentManager() sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set once, when the wrapper is first built. getContext uses it to decide whether to return
     * null while detached.
     */
    public boolean contextFixApplied = false;
    public final Object lock = new Object();
    /**
     * Set before the injector call, so any later onAttach skips injection and the fragment is
     * injected at most once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().n();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Attaching is accepted when no wrapper exists yet, or when FragmentComponentManager.b of
        // the existing wrapper is this same activity. A different activity fails the precondition
        // below.
        if (contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BannedContentFragment_GeneratedInjector) generatedComponent()).injectBannedContentFragment((BannedContentFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BannedContentFragment_GeneratedInjector) generatedComponent()).injectBannedContentFragment((BannedContentFragment) this);
        }
    }

    public final void initContextWrapper() {
        // The wrapper is built only on the first call. Later attaches keep the first base context,
        // which is why the Activity overload rejects a new activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no context, unless the flag recorded at first wrap
        // is set. Otherwise it returns the wrapper, building it on demand.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so views inflated for this fragment get
        // the fragment's wrapper context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
