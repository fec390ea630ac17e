/*
 * Hilt base for the preferences fragment, replacing its context and inflater with
 * FragmentContextWrapper instances. ensureContextWrapper builds the wrapper once and records
 * contextFixed, and getContext returns that wrapper or null. Both onAttach overloads build the
 * wrapper and then call inject(), which casts n()'s component to
 * OsnovaPreferencesFragment_GeneratedInjector and injects this fragment on its first call. J()
 * creates the FragmentComponentManager lazily under componentLock, and n() goes through it.
 */
package ru.galnelio.osnova.view.fragment;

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

public abstract class Hilt_OsnovaPreferencesFragment extends Fragment
    implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Captured only when the wrapper is first built, and read by getContext.
   */
  public boolean contextFixed = false;

  public Hilt_OsnovaPreferencesFragment() {
    super();
  }

  public Hilt_OsnovaPreferencesFragment(int contentLayoutId) {
    // Fixed layout resource; the argument is not used.
    super(2131558531);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While unhosted, null is returned unless contextFixed is true; a true value means the wrapper
    // already exists, so that wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each clone gets a new wrapper tied to this fragment.
    return layoutInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(layoutInflater, /*fragment=*/ this));
  }

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // inject() is public and non-final, so a subclass override runs here instead of the version
    // below.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or FragmentComponentManager.b(contextWrapper)
    // is this same activity.
    Preconditions.a(
        contextWrapper == null
            || FragmentComponentManager.b(contextWrapper)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // The flag is set before injecting, so the second onAttach call in the same attach, or any
    // later call, skips injection.
    if (!injected) {
      injected = true;
      ((OsnovaPreferencesFragment_GeneratedInjector) n())
          .injectOsnovaPreferencesFragment((OsnovaPreferencesFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final FragmentComponentManager J() {
    // Double-checked locking with the volatile field creates one manager even when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object n() {
    return J().n();
  }
}
