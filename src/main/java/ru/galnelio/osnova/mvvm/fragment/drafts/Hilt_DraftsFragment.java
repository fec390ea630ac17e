/*
 * Base fragment that injects DraftsFragment on attach. Each onAttach overload ensures the context
 * wrapper exists and then injects once, through a component obtained from a lazily created
 * FragmentComponentManager. The injected flag makes later attaches skip injection. getContext
 * returns the wrapper rather than the raw base context, and inflaters are cloned around this
 * fragment. ViewModel creation goes through the factory that DefaultViewModelFactories supplies.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts;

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

public abstract class Hilt_DraftsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept for the life of the instance.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built. When it is true, getContext still
   * returns the wrapper after the base context is gone.
   */
  public boolean contextFixed = false;

  /**
   * Volatile, because componentManager reads it outside the lock in its double-checked creation.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injection so that both onAttach overloads, and any re-attach, inject at most once.
   */
  public boolean injected = false;

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, when contextWrapper is null, or when the wrapper's activity is the
    // activity passed in.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag is set before injecting. The casts fail unless the component implements
    // DraftsFragment_GeneratedInjector and this is a DraftsFragment.
    if (!injected) {
      injected = true;
      ((DraftsFragment_GeneratedInjector) generatedComponent()).inject((DraftsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DraftsFragment_GeneratedInjector) generatedComponent()).inject((DraftsFragment) this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the lock is taken only while the manager is still null, and the
    // inner recheck keeps it to one instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // Runs once; later calls leave both the wrapper and contextFixed unchanged.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // For example, before attach the base context is null and contextFixed is false, so the result
    // is null. After attach, the wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory through DefaultViewModelFactories for this fragment's
    // ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper around the inflater on each call, not the shared contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
