/*
 * Hilt base class for PreferencesAccountEmailFragment that injects the subclass on attach. Each
 * onAttach overload builds the context wrapper from the host context. It then uses the injected
 * flag to call PreferencesAccountEmailFragment_GeneratedInjector once, on the component from a
 * lazily created FragmentComponentManager. getContext, the layout inflater and the ViewModel
 * factory are overridden to return Hilt-aware versions tied to that wrapper and manager.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail;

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

public abstract class Hilt_PreferencesAccountEmailFragment extends Fragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  /**
   * Passes no content layout to Fragment. Injection happens later, in onAttach.
   */
  public Hilt_PreferencesAccountEmailFragment() {
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Set ahead of injection, so the other onAttach overload, if also called, does not inject a
      // second time.
      injected = true;
      ((PreferencesAccountEmailFragment_GeneratedInjector) generatedComponent()).injectPreferencesAccountEmailFragment((PreferencesAccountEmailFragment) this);
    }
  }

  // The layout is fixed; the argument is not used.
  public Hilt_PreferencesAccountEmailFragment(int contentLayoutId) {
    super(2131558498);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, or when the stored wrapper's activity is the one now passed. A
    // different activity makes it false.
    Preconditions.a(contextWrapper == null ||
        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PreferencesAccountEmailFragment_GeneratedInjector) generatedComponent()).injectPreferencesAccountEmailFragment((PreferencesAccountEmailFragment) this);
    }
  }

  public final void initContextWrapper() {
    // The wrapper and the FragmentGetContextFix flag are fixed by the first call. Later calls
    // return without change.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a host context, return null unless the flag from FragmentGetContextFix is set.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clone the inflater so inflated views get the Hilt context wrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on each call, around the inflater rather than the cached
    // contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate that DefaultViewModelFactories combines with
    // this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the lock and second null check keep concurrent callers from
    // building two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
