/*
 * Injects a NotificationsFragmentOld at most once and gives it a context wrapped for its
 * component. Both onAttach overloads call the superclass before building the cached wrapper from
 * the attached context, and only then call injectFragment, which the injected flag limits to one
 * pass.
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

public abstract class Hilt_NotificationsFragmentOld extends BaseFragment {
  /**
   * Stays null until the fragment is attached and the wrapper is first built; afterwards
   * getContext keeps returning this one object.
   */
  private ContextWrapper componentContext;

  /**
   * Set before injection starts, so the second onAttach overload and any later attach skip the
   * injector.
   */
  private boolean injected = false;

  Hilt_NotificationsFragmentOld(int layoutId) {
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
    // Each call wraps the parent inflater's context in a fresh wrapper, apart from the cached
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
    // Returns null when not attached, instead of wrapping a null context.
    if (super.getContext() == null) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  protected void injectFragment() {
    if (!injected) {
      // The object from k() is cast to the NotificationsFragmentOld injector and given this
      // fragment cast to NotificationsFragmentOld.
      injected = true;
      ((NotificationsFragmentOld_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).k()).injectNotificationsFragmentOld((NotificationsFragmentOld) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds only when no wrapper has been built yet or the wrapper's activity is the
    // activity passed in.
    Preconditions.d(wrapper == null ||FragmentComponentManager.findActivity(wrapper) ==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentManager();
    injectFragment();
  }
}
