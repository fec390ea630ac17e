/*
 * Injects an EntryFragment at most once and supplies a context wrapped for its component. Both
 * onAttach overloads run the superclass attach, then create the cached wrapper from the attached
 * context, then call injectFragment, which the injected flag guards.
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

public abstract class Hilt_EntryFragment extends BaseFragment {
  /**
   * Stays null until first built from an attached super context; once set it is returned by every
   * later getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * Set before injecting, so a repeat through either onAttach overload skips injection.
   */
  private boolean injected = false;

  Hilt_EntryFragment(int layoutId) {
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
    // Each call makes a new wrapper around the parent inflater's context; componentContext is not
    // used here.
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
      // The object returned by k() is cast to the EntryFragment injector and handed this fragment
      // as an EntryFragment.
      injected = true;
      ((EntryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).k()).injectEntryFragment((EntryFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds only when no wrapper exists yet or the wrapper's activity equals the one
    // passed in.
    Preconditions.d(wrapper == null ||FragmentComponentManager.findActivity(wrapper) ==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentManager();
    injectFragment();
  }
}
