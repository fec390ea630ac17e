/*
 * Base fragment providing the Hilt plumbing for PreferencesBlockedUsersFragment: attach builds a
 * context wrapper once, and on the first attach resolves the generated component, checking it
 * against the injector interface and this against the subclass by casting. The component manager
 * is created lazily under a lock, and getContext, layout inflation and default view models are all
 * routed through Hilt wrappers bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredusers;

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
 * Base class that wraps the fragment context and resolves the injector on first attach.
 */
public abstract class Hilt_PreferencesBlockedUsersFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixed = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // the argument is ignored; a fixed layout resource is used
    public Hilt_PreferencesBlockedUsersFragment(int contentLayoutId) {
        super(2131558500);
    }

    public Hilt_PreferencesBlockedUsersFragment() {
        // Fragment gets no layout id here, so its default onCreateView yields no view unless the
        // subclass overrides it.
        super();
    }

    @Override
    public final Context getContext() {
        // Null before attach unless contextFixed already keeps the wrapper in use.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is first built; neither field is reset afterwards.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set first, so a later attach through either overload skips this block.
            injected = true;
            // the injector declares no members; only the types are checked
            PreferencesBlockedUsersFragment_GeneratedInjector injector = (PreferencesBlockedUsersFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if the runtime class is not
            // PreferencesBlockedUsersFragment or a subclass of it.
            PreferencesBlockedUsersFragment fragment = (PreferencesBlockedUsersFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet; afterwards the wrapper's
        // activity must be the one attaching now.
        Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // the injector declares no members; only the types are checked
            PreferencesBlockedUsersFragment_GeneratedInjector injector = (PreferencesBlockedUsersFragment_GeneratedInjector) generatedComponent();
            PreferencesBlockedUsersFragment fragment = (PreferencesBlockedUsersFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking once the manager exists; the recheck inside the lock
        // keeps one instance when threads race.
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
        // Builds a new wrapper around the inflater on each call instead of reusing contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the base fragment's default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
