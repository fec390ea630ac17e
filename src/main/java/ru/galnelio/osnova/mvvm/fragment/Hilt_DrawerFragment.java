/*
 * Injects a DrawerFragment at most once and hands out a context wrapped for its component. Each
 * onAttach overload calls the superclass first, so super.getContext() is set before the cached
 * wrapper is built, and only then runs injectFragment.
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

public abstract class Hilt_DrawerFragment extends BaseFragment {
  /**
   * Created by ensureComponentManager only while it is null; nothing else assigns it, so one
   * wrapper serves the fragment from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Flipped before the injection call, so whichever onAttach overload runs second does nothing.
   */
  private boolean injected = false;

  Hilt_DrawerFragment(int layoutId) {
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
    // Builds a fresh wrapper around the parent inflater's context each time rather than reusing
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
      // Injection goes through the object from k(), cast to the DrawerFragment injector, which
      // receives this fragment cast to DrawerFragment.
      injected = true;
      ((DrawerFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).k()).injectDrawerFragment((DrawerFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // True only if no wrapper has been built yet or the wrapper leads back to this same activity.
    Preconditions.d(wrapper == null ||FragmentComponentManager.findActivity(wrapper) ==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentManager();
    injectFragment();
  }
}
