/*
 * Final Hilt layer for PreferencesDevFragment, keeping its own FragmentContextWrapper in
 * contextWrapper13, built once by ensureContextWrapper8 and returned from getContext. It declares
 * no constructor, so it is built through OsnovaPreferencesFragment's no-argument constructor. Both
 * onAttach overloads call the parent first, then build the wrapper and run inject(). inject()
 * injects through PreferencesDevFragment_GeneratedInjector only on its first call.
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

/** A {@link OsnovaPreferencesFragment} that injects the generated {@code PreferencesDevFragment_GeneratedInjector}. */
public abstract class Hilt_PreferencesDevFragment extends OsnovaPreferencesFragment {

  public ViewComponentManager.FragmentContextWrapper contextWrapper13;

  public boolean contextFixed5 = false;

  public boolean injected13 = false;

  @Override
  public final void onAttach(Context context) {
    // Any inject() call made by the parent attach already dispatches to the final override here,
    // so injected13 makes this call a no-op.
    super.onAttach(context);
    ensureContextWrapper8();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.a(
        contextWrapper13 == null
            || FragmentComponentManager.b(contextWrapper13)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper8();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected13) {
      injected13 = true;
      ((PreferencesDevFragment_GeneratedInjector) n()).injectPreferencesDevFragment(
          (PreferencesDevFragment) this);
    }
  }

  public final void ensureContextWrapper8() {
    if (contextWrapper13 == null) {
      contextWrapper13 =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixed5 = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // contextFixed5 is set only while building the wrapper, so a true value means contextWrapper13
    // exists and is returned.
    if (super.getContext() == null && !contextFixed5) {
      return null;
    }
    ensureContextWrapper8();
    return contextWrapper13;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(layoutInflater, /*fragment=*/ this));
  }
}
