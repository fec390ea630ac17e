/*
 * Adds a second, separately stored FragmentContextWrapper (contextWrapper2, contextFixed2) on top
 * of AuthRefreshFragment, built from whatever super.getContext() returns. Each onAttach overload
 * runs the parent's attach first, then builds this wrapper and calls inject(), which this class
 * redeclares abstract so that every concrete subclass must supply it.
 */
package ru.galnelio.osnova.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseFragment extends AuthRefreshFragment {

  public ViewComponentManager.FragmentContextWrapper contextWrapper2;

  public boolean contextFixed2;

  public Hilt_BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper2() {
    if (contextWrapper2 == null) {
      contextWrapper2 =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixed2 = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // contextFixed2 is set only while the wrapper is built, so a true value with no base context
    // returns the existing wrapper and never builds a new one around null.
    if (super.getContext() == null && !contextFixed2) {
      return null;
    }
    ensureContextWrapper2();
    return contextWrapper2;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(layoutInflater, /*fragment=*/ this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper2();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or
    // FragmentComponentManager.b(contextWrapper2) is this activity, which lets a repeated attach
    // pass only for the same activity.
    Preconditions.a(
        contextWrapper2 == null
            || FragmentComponentManager.b(contextWrapper2)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper2();
    inject();
  }

  @Override
  public abstract void inject();
}
