/*
 * Injects a DiscoveryFragment at most once and gives it a context wrapped for its component. Both
 * onAttach overloads let the superclass attach first, then build the cached wrapper from the
 * now-attached context, then call injectFragment.
 */
package ru.galnelio.osnova.mvvm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.galnelio.osnova.view.fragment.BaseFragment;

public abstract class Hilt_DiscoveryFragment extends BaseFragment {
  /**
   * Null until the first attach or the first getContext call while attached; after that the same
   * wrapper is kept and never rebuilt.
   */
  private ContextWrapper componentContext;

  /**
   * Set before the injector is reached, so the other onAttach overload or a later attach skips
   * injection.
   */
  private boolean injected = false;

  Hilt_DiscoveryFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context anew on every call; this wrapper is separate from the cached
    // componentContext.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while not attached rather than wrapping a null or stale context.
    if (super.getContext() == null) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  protected void injectFragment() {
    if (!injected) {
      // The object from k() is cast to this fragment's injector interface and given this fragment
      // as a DiscoveryFragment.
      injected = true;
      ((DiscoveryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).k()).injectDiscoveryFragment((DiscoveryFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds only when no wrapper exists yet or the wrapper's activity is the
    // activity now passed in.
    Preconditions.d(wrapper == null ||FragmentComponentManager.findActivity(wrapper) ==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentManager();
    injectFragment();
  }
}
