/*
 * Connects SubsiteSubscribersFragment to Hilt. Attaching wraps the host context, lazily builds a
 * FragmentComponentManager through J(), and injects fields once via
 * SubsiteSubscribersFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment. Because of the casts to SubsiteSubscribersFragment, any other
 * subclass would fail with ClassCastException.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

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

public abstract class Hilt_SubsiteSubscribersFragment extends Fragment implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.a for the first host context. getContext yields null
   * only when the superclass context is null and this flag is false.
   */
  public boolean contextFixed = false;

  /**
   * Volatile so that the double-checked creation in J() publishes a fully built manager, while
   * componentLock serialises the slow path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads try to inject, and this flag keeps injection to at most once per
   * instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SubsiteSubscribersFragment_GeneratedInjector) n())
              .injectSubsiteSubscribersFragment(((SubsiteSubscribersFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only if no wrapper exists yet or if FragmentComponentManager.b of the existing
    // wrapper is this same activity. The wrapper is built once and then reused on every later
    // attach.
    Preconditions.a(contextWrapper == null
        || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SubsiteSubscribersFragment_GeneratedInjector) n())
              .injectSubsiteSubscribersFragment(((SubsiteSubscribersFragment) this));
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object n() {
    return J().n();
  }

  @Override
  public final FragmentComponentManager J() {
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on each call and the inflater is cloned into it, so inflated views
    // get a context bound to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
