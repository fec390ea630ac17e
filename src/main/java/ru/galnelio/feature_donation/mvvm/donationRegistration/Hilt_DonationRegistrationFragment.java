/*
 * Hilt base for the donation registration fragment: it lazily creates a FragmentComponentManager,
 * wraps the fragment's context in a FragmentContextWrapper and injects the fragment once on
 * attach. Both onAttach overloads build the wrapper first, then cast the object from n() to
 * DonationRegistrationFragment_GeneratedInjector and call injectFragment, guarded by the injected
 * flag. getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw one.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration;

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

public abstract class Hilt_DonationRegistrationFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile so the unsynchronized first null check in J() sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextFixed = false;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final FragmentComponentManager J() {
        // Double-checked locking: the second check under lock stops two threads from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object n() {
        return J().n();
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper and the contextFixed value computed
        // alongside it.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet or when FragmentComponentManager.b of the
        // existing wrapper is this same activity; attaching again to a different activity fails it
        // with the given message.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The injected flag limits injection to a single run even if both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            ((DonationRegistrationFragment_GeneratedInjector) n()).injectFragment((DonationRegistrationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!injected) {
            injected = true;
            ((DonationRegistrationFragment_GeneratedInjector) n()).injectFragment((DonationRegistrationFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null and contextFixed is false, null is returned rather than
        // building a wrapper over a null context.
        if (super.getContext() == null && !contextFixed) {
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
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstance) {
        LayoutInflater clonedInflaterWrapper = super.onGetLayoutInflater(savedInstance);
        // Each call clones the inflater into a fresh FragmentContextWrapper around the inflater
        // itself, so inflated views get the wrapped context.
        return clonedInflaterWrapper.cloneInContext(new ViewComponentManager.FragmentContextWrapper(clonedInflaterWrapper, this));
    }
}
