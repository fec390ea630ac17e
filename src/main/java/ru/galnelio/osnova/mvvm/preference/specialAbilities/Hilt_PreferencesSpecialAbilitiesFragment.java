/*
 * Base fragment class that plugs a fragment into Hilt injection. On attach it wraps the host
 * context in a FragmentContextWrapper, then injects the concrete
 * PreferencesSpecialAbilitiesFragment through the component that a lazily built
 * FragmentComponentManager supplies. Later, getContext and the layout inflater hand out that
 * wrapper instead of the raw context, and the default ViewModel factory is routed through Hilt.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities;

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

public abstract class Hilt_PreferencesSpecialAbilitiesFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(); it is volatile so the unsynchronized first null
     * check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Never reset, so injection runs at most once per instance, even across repeated attaches or
     * when both onAttach overloads run.
     */
    public boolean injected = false;

    public Hilt_PreferencesSpecialAbilitiesFragment() {
    }

    public Hilt_PreferencesSpecialAbilitiesFragment(int layoutId) {
        // The given layout id is ignored; the fragment always uses its fixed layout resource
        super(2131558534);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created first so that getContext already returns it while injection runs.
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PreferencesSpecialAbilitiesFragment_GeneratedInjector) this.generatedComponent()).inject((PreferencesSpecialAbilitiesFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes only if no wrapper exists yet or the existing wrapper still resolves to
        // this same activity, so a reattached fragment cannot keep a wrapper bound to an old host.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PreferencesSpecialAbilitiesFragment_GeneratedInjector) this.generatedComponent()).inject((PreferencesSpecialAbilitiesFragment) this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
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
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a missing base context yields null.
        // After detach, the old wrapper comes back only if the flag was set true.
        if (super.getContext() == null && !this.hasContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned clone see a wrapper bound to this fragment rather
        // than the bare host context.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
