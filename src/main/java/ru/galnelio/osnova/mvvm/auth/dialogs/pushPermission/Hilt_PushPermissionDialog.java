/*
 * Serves as the base class for the push-permission dialog, so that Hilt injects the dialog once it
 * first attaches to a host. Each attach builds a context wrapper. On the first attach only, it
 * gets the component from the lazily created component manager and passes the dialog to
 * injectPushPermissionDialog. getContext and onGetLayoutInflater return wrappers tied to this
 * dialog instead of the raw host context, and the default ViewModel factory is wrapped too. The
 * wrapper and the injected flag are shared state that make repeated attaches do nothing more.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PushPermissionDialog extends DialogFragment implements GeneratedComponentManagerHolder {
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

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the inject call, so a second attach through either overload never
        // injects again.
        if (!this.injected) {
            this.injected = true;
            ((PushPermissionDialog_GeneratedInjector) generatedComponent()).injectPushPermissionDialog((PushPermissionDialog) this);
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
            ((PushPermissionDialog_GeneratedInjector) generatedComponent()).injectPushPermissionDialog((PushPermissionDialog) this);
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
        // Clones the inflater with a wrapper around it, so views inflated for this dialog get a
        // context tied to the dialog.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
