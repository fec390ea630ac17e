/*
 * Base class for SubsitesByTagFragment that connects it to a dependency component on attach. Both
 * onAttach overloads create the wrapped component context once via initContext, then run
 * injectIfNecessary. That method reaches the injector through the fragment's component holder and
 * fills the fragment in a single time. The same wrapped context is returned by getContext and is
 * used to clone the layout inflater, so inflated views resolve against it.
 */
package ru.galnelio.osnova.mvvm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.galnelio.osnova.view.fragment.BaseFragment;

public abstract class Hilt_SubsitesByTagFragment extends BaseFragment
{

  /**
   * Stays null until the first attach and is then fixed; later calls to initContext leave it
   * untouched.
   */
  private ContextWrapper componentContext;
  private boolean contextFixApplied;
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows the call when nothing is stored yet, or when FragmentComponentManager.d of the stored
    // context equals the given activity; reattaching to another activity breaks the check.
    Preconditions.d(componentContext == null || FragmentComponentManager.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    injectIfNecessary();
  }

  @SuppressWarnings("unused")
  Hilt_SubsitesByTagFragment (int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // The null check makes both onAttach paths and getContext share one context, whichever of them
    // runs first.
    if (componentContext == null) {
      this.componentContext = FragmentComponentManager.b(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  // Returns null while detached unless the context fix is enabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  protected void injectIfNecessary() {
    if (!injected) {
      // Flipped before injecting, so repeated attaches never inject the fields twice.
      injected = true;
      ((SubsitesByTagFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.a(this)).Q()).injectSubsitesByTagFragment((SubsitesByTagFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(FragmentComponentManager.c(cloned, this));
  }
}
