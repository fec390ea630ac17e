/*
 * Attach-time injection base for EntryFragment, built on BaseFragment and taking its layout id.
 * Both onAttach overloads set up the context wrapper and then call inject. inject uses the
 * injected flag to run the injector at most once, on the component from generatedComponent, which
 * this class inherits. getContext and onGetLayoutInflater expose contexts wrapped around the
 * fragment.
 */
package ru.galnelio.osnova.mvvm.fragment.entry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.galnelio.osnova.view.fragment.BaseFragment;

public abstract class Hilt_EntryFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed = false;

  /**
   * Set on the first inject call, so later calls do nothing.
   */
  public boolean injected = false;

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, or when the existing wrapper belongs to the activity passed in.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((EntryFragment_GeneratedInjector) generatedComponent()).inject((EntryFragment) this);
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Gives null before the first attach, because contextFixed is still false. Once the flag is
    // true, the wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Creates a new wrapper per inflater instead of reusing contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Passes layoutId unchanged to BaseFragment's constructor.
   */
  public Hilt_EntryFragment(int layoutId) {
    super(layoutId);
  }
}
