/*
 * Base fragment that handles Hilt setup for EditorFragment. Either onAttach overload builds the
 * context wrapper once and injects the fragment once, using the component from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater give out FragmentContextWrapper
 * instances tied to this fragment instead of the superclass context. The default view model
 * factory comes from DefaultViewModelFactories. The wrapper and the injected flag are shared by
 * both overloads, so whichever runs first does the work.
 */
package ru.galnelio.feature_editor_ui.mvvm;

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

public abstract class Hilt_EditorFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager cachedComponentManager;
    /**
     * Read from FragmentGetContextFix.a at the moment the wrapper is first built. It is not
     * refreshed afterwards.
     */
    public boolean contextFixed = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag keeps injection to one run per instance, even when both onAttach overloads are
        // called.
        if (!this.injected) {
            this.injected = true;
            ((EditorFragment_GeneratedInjector) generatedComponent()).inject((EditorFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet, or when FragmentComponentManager.b of the
        // existing wrapper is this same activity. Otherwise false goes to Preconditions.a together
        // with the message.
        Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EditorFragment_GeneratedInjector) generatedComponent()).inject((EditorFragment) this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check inside the lock stops a racing thread from replacing a manager another
        // thread just created.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and then kept, so it stays bound to the context present at its
        // first creation.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new FragmentContextWrapper instead of reusing
        // contextWrapper.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the superclass context is null and contextFixed is false. When
        // contextFixed is true, the wrapper is returned even while the superclass context is null.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass's factory to DefaultViewModelFactories.a and
        // returns whatever it produces.
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }
}
