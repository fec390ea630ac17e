/*
 * Base fragment that hooks Hilt injection into SignInSignUpFragment's attach step. On the first
 * attach it builds a context wrapper, then casts the component from n() to the fragment's injector
 * and injects the concrete fragment. The injected flag makes this happen once. J() creates the
 * component manager lazily under a lock, and n() forwards to it, so injection always goes through
 * that manager. getContext, the layout inflater and the default ViewModel factory are all replaced
 * with versions tied to this fragment.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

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

public abstract class Hilt_SignInSignUpFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built by ensureContextWrapper from the base context; getContext returns it and the Activity
     * attach checks new hosts against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile so the unlocked null check in J() sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean contextFixRequired = false;

    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
     */
    public boolean injected = false;

    public Hilt_SignInSignUpFragment() {
        super();
    }

    public Hilt_SignInSignUpFragment(int layoutId) {
        // The argument is not used; the fragment always inflates its own layout.
        super(2131558540);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before inject is called, so a later attach never injects a second time.
        if (!injected) {
            injected = true;
            ((SignInSignUpFragment_GeneratedInjector) n()).inject((SignInSignUpFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes only if no wrapper exists yet or FragmentComponentManager.b on the existing
        // wrapper gives this same activity; otherwise the message rejects a fragment reattached to
        // a different host.
        Preconditions.a(contextWrapper == null
                        || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SignInSignUpFragment_GeneratedInjector) n()).inject((SignInSignUpFragment) this);
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one.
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
     * Only the first call builds the wrapper, so the wrapper and the fix flag come from the same
     * base context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixRequired = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and no fix flag, null is returned rather than a wrapper around
        // nothing.
        if (super.getContext() == null && !contextFixRequired) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with a new wrapper around it, so views it inflates get a context
        // linked to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass factory to DefaultViewModelFactories.a and
        // returns the factory it builds.
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Goes through J(), so the first call also creates the component manager.
        return J().n();
    }
}
