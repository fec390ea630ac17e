/*
 * A base fragment that injects NicknameEditorFragment through Hilt and wraps its context. On the
 * first onAttach of either overload, it builds a FragmentContextWrapper around the base context.
 * It then casts the lazily created component to NicknameEditorFragment_GeneratedInjector and
 * injects the fragment once, guarded by injected. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so inflated views and lookups see the fragment's component. The default
 * ViewModel factory is replaced by the one from DefaultViewModelFactories.
 */
package ru.galnelio.feature_nickname.mvvm;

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

public abstract class Hilt_NicknameEditorFragment extends Fragment implements GeneratedComponentManagerHolder {

    public Hilt_NicknameEditorFragment() { }

    /** The FragmentComponentManager instance for this Fragment instance */
    public volatile FragmentComponentManager cachedComponentManager;

    /** Used to synchronize member access for thread-safe lazy initialization */
    public final Object componentLock = new Object();

    /**
     * injected is set before injecting, so when both onAttach overloads run for the same attach,
     * the second call skips injection.
     */
    public boolean injected = false;

    /**
     * The wrapper is created only once; later calls keep the first wrapper and the flag computed
     * with it.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            this.contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * A {@link ContextWrapper} for the {@link ViewComponentManager}.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    // Set from FragmentGetContextFix; lets getContext() return the wrapper when the base context is gone
    public boolean contextFixApplied = false;

    @Override
    public final void onAttach(Context c) {
        super.onAttach(c);
        initContextWrapper();
        if (!injected) {
            injected = true;
            NicknameEditorFragment_GeneratedInjector generatedInjector =
                    ((NicknameEditorFragment_GeneratedInjector) this.generatedComponent());
            generatedInjector.injectFragment((NicknameEditorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater instead of reusing contextWrapper, and the
        // inflater is cloned with it, so views inflated by this fragment get the fragment's
        // wrapped context.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless contextFixApplied is set this returns
        // null. Otherwise it returns the wrapper, which after a detach is still the one built at
        // attach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // An existing wrapper must resolve to the same activity as this attach. If it does not,
        // the condition passed to Preconditions.a is false and the message below goes with it.
        Preconditions.a(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            NicknameEditorFragment_GeneratedInjector generatedInjector =
                    ((NicknameEditorFragment_GeneratedInjector) this.generatedComponent());
            generatedInjector.injectFragment((NicknameEditorFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the ComponentManager for this Fragment, creating it if necessary.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // In this double-checked locking, the volatile field lets the unlocked read see a fully
        // built manager. The second check inside the lock stops two threads from each creating a
        // manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory providerFactory = super.getDefaultViewModelProviderFactory();
        // The base factory is passed into DefaultViewModelFactories.getFragmentFactory, and the
        // factory it returns is what this fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory((Fragment) this, providerFactory);
    }
}
