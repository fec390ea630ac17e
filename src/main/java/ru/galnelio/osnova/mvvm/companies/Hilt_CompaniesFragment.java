/*
 * Base fragment that hooks Hilt injection into CompaniesFragment's attach step. Either onAttach
 * overload builds the context wrapper and, on the first call only, casts the component from n() to
 * the injector and injects the fragment. J() creates the component manager once under
 * componentLock, and n() forwards to it. getContext, onGetLayoutInflater and the default ViewModel
 * factory hand out versions bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.companies;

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

public abstract class Hilt_CompaniesFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once from the base context; getContext returns it, and a later Activity attach must
     * match it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile so the unlocked read in J() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public boolean contextFixRequired = false;

    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second attach, through either overload, skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so anything injected that reads getContext gets
        // the wrapper.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CompaniesFragment_GeneratedInjector) n()).inject((CompaniesFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes when no wrapper exists yet or FragmentComponentManager.b on the wrapper gives
        // this same activity; any other host makes the check fail.
        Preconditions.a(contextWrapper == null
                        || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CompaniesFragment_GeneratedInjector) n()).inject((CompaniesFragment) this);
        }
    }

    /**
     * Double-checked locking: two threads arriving together still create only one manager.
     */
    @Override
    public final FragmentComponentManager J() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Builds the wrapper and reads the fix flag only when no wrapper exists, so repeated attaches
     * keep the first ones.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixRequired = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, null is returned unless the fix flag keeps the wrapper in use.
        if (super.getContext() == null && !contextFixRequired) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is made for every inflater, and the clone uses it so inflated views see
        // this fragment's context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory DefaultViewModelFactories.a builds from this fragment and the
        // superclass factory.
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Creates the manager on first use through J() before asking it for the component.
        return J().n();
    }
}
