/*
 * Base class for the pro-more fragment that connects it to Hilt injection. When the fragment
 * attaches, it creates a FragmentContextWrapper once, casts the result of n() to
 * ProMoreFragment_GeneratedInjector and injects the ProMoreFragment subclass. J() builds the
 * FragmentComponentManager lazily under componentManagerLock, so either onAttach overload can
 * reach n(). getContext and onGetLayoutInflater return wrappers bound to this fragment, and the
 * ViewModel factory is passed through DefaultViewModelFactories. Because of the injected flag,
 * injection happens at most once.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore;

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

public abstract class Hilt_ProMoreFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unsynchronized first check in J() observes a manager created by another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition is true on first attach, since no wrapper exists yet. After that,
    // FragmentComponentManager.b of the existing wrapper must be the same object as the incoming
    // activity.
    Preconditions.a(
        contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initContextWrapper();
    if (!injected) {
      // Setting the flag before calling inject means repeated onAttach calls skip injection.
      injected = true;
      ((ProMoreFragment_GeneratedInjector) n())
          .inject((ProMoreFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ProMoreFragment_GeneratedInjector) n())
          .inject((ProMoreFragment) this);
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext(), because the overridden getContext calls back into this method.
      Context base = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(base, this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the flag recorded in initContextWrapper is set; otherwise
    // it lazily creates and returns the wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater in a fresh FragmentContextWrapper on every call; the cached
    // contextWrapper is not used here.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final Object n() {
    return J().n();
  }
  @Override
  public final FragmentComponentManager J() {
    // Double-checked locking keeps later calls lock-free and ensures only one manager is created
    // under contention.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
