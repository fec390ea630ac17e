/*
 * Fragment base that lazily creates one FragmentComponentManager per instance, injects the
 * concrete AchievementsFragment on first attach, and hands out a FragmentContextWrapper in place
 * of the raw context. Either onAttach overload initializes the wrapper and runs injection, and the
 * shared injected flag limits injection to one run. getContext, the layout inflater and the
 * default ViewModel factory are all routed through Hilt wrappers, so code using them can reach the
 * fragment's component.
 */
package ru.galnelio.feature_achievements.mvvm;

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

public abstract class Hilt_AchievementsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so that a thread seeing a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_AchievementsFragment() {
        contextFixApplied = false;
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check avoids synchronizing once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Built only once; later attaches keep the first wrapper, which is why the Activity
        // overload checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(
                super.getContext(),
                this
            );
            // This flag is set only here, so it can be true only after a wrapper has been created.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Set before injecting, so a second attach through either overload skips injection.
        if (!injected) {
            injected = true;
            ((AchievementsFragment_GeneratedInjector) generatedComponent()).injectFragment(
                (AchievementsFragment) this
            );
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists and its activity differs from
        // the one now attaching, since the kept wrapper would still refer to the old one.
        Preconditions.checkState(
            contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AchievementsFragment_GeneratedInjector) generatedComponent()).injectFragment(
                (AchievementsFragment) this
            );
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned and no wrapper is created.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        // Reached when a base context exists or the flag is true; in the second case the wrapper
        // already exists, so it is returned even without a base context.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater with a fresh wrapper, so views inflated through it
        // get the wrapped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in as the fallback that Hilt's factory
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }
}
