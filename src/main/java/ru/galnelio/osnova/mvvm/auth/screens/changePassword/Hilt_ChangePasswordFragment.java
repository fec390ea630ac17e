/*
 * Serves as the base class for the change-password fragment, so that Hilt injects the fragment
 * once it first attaches to a host. Attaching builds a context wrapper, and only the first attach
 * gets the component from the lazily created manager and calls injectChangePasswordFragment.
 * getContext and onGetLayoutInflater return wrappers tied to this fragment, and the default
 * ViewModel factory is wrapped as well. The wrapper and the injected flag are shared state that
 * make repeated attaches do nothing more. One constructor sets a fixed content layout; the other
 * sets none.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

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

public abstract class Hilt_ChangePasswordFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and then reused; it is non-null after the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * object to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; getContext reads it to
     * decide whether to return null.
     */
    public boolean contextFixEnabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so that injection runs at most once.
     */
    public boolean injected = false;

    /**
     * Uses Fragment's no-layout constructor, so this base sets no content layout.
     */
    public Hilt_ChangePasswordFragment() {
    }

    /**
     * Only this constructor gives the fragment a content layout; a subclass chains to whichever
     * form it needs.
     */
    public Hilt_ChangePasswordFragment(int contentLayoutId) {
        // The layout resource id is fixed; the argument is ignored.
        super(2131558502);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before the inject call, so a second attach through either overload
            // never injects again.
            this.injected = true;
            ((ChangePasswordFragment_GeneratedInjector) generatedComponent()).injectChangePasswordFragment((ChangePasswordFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails fast when a wrapper already exists for a different activity. A null wrapper means
        // this is the first attach, so the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChangePasswordFragment_GeneratedInjector) generatedComponent()).injectChangePasswordFragment((ChangePasswordFragment) this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager is set, and
        // the locked read stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Wraps the host context from super.getContext(), so this must run after
            // super.onAttach, once that context is set.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Stores the result of isFragmentGetContextFixDisabled, read from the same host
            // context.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, the super context is null, so this returns null unless contextFixEnabled
        // is true. Once the flag is true, the existing wrapper keeps being returned even after the
        // host context is gone.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory, so ViewModels requested without an explicit
        // factory are created through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call creates the manager; onAttach casts
        // the result to the injector interface.
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so views inflated for this fragment get a
        // context tied to the fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
