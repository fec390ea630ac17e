/*
 * Gives MessengerChannelsFragment its injection and context handling on top of BaseFragment.
 * Either onAttach overload wraps the host context once and injects once through
 * MessengerChannelsFragment_GeneratedInjector.
 */
package ru.galnelio.osnova.mvvm.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.galnelio.osnova.view.fragment.BaseFragment;

public abstract class Hilt_MessengerChannelsFragment extends BaseFragment {
  /**
   * Shared by getContext and the attach check. It stays null until the first attach, or until a
   * getContext call that gets past the null check.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper6;

  public boolean contextFix;

  public boolean injected5;

  public Hilt_MessengerChannelsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, when contextWrapper6 is null; later, only if
    // FragmentComponentManager.b of the wrapper matches the activity.
    Preconditions.a(
        contextWrapper6 == null || FragmentComponentManager.b(contextWrapper6) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper6 == null) {
      contextWrapper6 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Setting injected5 first means repeated attaches, from either overload, leave the
    // already-injected members alone.
    if (!injected5) {
      injected5 = true;
      ((MessengerChannelsFragment_GeneratedInjector) generatedComponent()).inject((MessengerChannelsFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper6;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new FragmentContextWrapper per call wraps the inflater itself, and cloneInContext returns
    // an inflater bound to it.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }
}
