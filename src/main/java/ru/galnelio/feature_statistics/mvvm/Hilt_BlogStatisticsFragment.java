/*
 * Base class that wires Hilt injection into BlogStatisticsFragment. On attach it builds a
 * fragment-bound context wrapper, then injects through the generated component, which comes from a
 * lazily created FragmentComponentManager. getContext and the layout inflater hand out wrappers
 * instead of the raw host context, and the default view model factory is routed through
 * DefaultViewModelFactories.
 */
package ru.galnelio.feature_statistics.mvvm;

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

public abstract class Hilt_BlogStatisticsFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injectedFragment = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag limits injection to once per instance, even when both onAttach overloads run for a
    // single attach.
    if (!injectedFragment) {
      injectedFragment = true;
      ((BlogStatisticsFragment_GeneratedInjector) this.generatedComponent()).injectFragment((BlogStatisticsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only when no wrapper exists yet or when FragmentComponentManager.b applied to the
    // existing wrapper gives this same activity.
    Preconditions.a(componentContextWrapper == null || FragmentComponentManager.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injectedFragment) {
      injectedFragment = true;
      ((BlogStatisticsFragment_GeneratedInjector) this.generatedComponent()).injectFragment((BlogStatisticsFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so concurrent callers end up sharing one
    // manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  public final void initContextWrapper() {
    // The wrapper is created once and never reset here, and contextFixApplied is recorded
    // alongside it for getContext.
    if (componentContextWrapper == null) {
      componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached this returns null unless contextFixApplied was recorded as true, in which
    // case the wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context that wraps the original inflater and this
    // fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }
}
