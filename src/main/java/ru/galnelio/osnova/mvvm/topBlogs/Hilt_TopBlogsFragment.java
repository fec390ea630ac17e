/*
 * Connects TopBlogsFragment to Hilt. On attach it wraps the host context, creates the
 * FragmentComponentManager through J() on first use, and injects fields once via
 * TopBlogsFragment_GeneratedInjector. Context and layout inflation go through wrappers tied to
 * this fragment. The casts to TopBlogsFragment mean that class must be the subclass.
 */
package ru.galnelio.osnova.mvvm.topBlogs;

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

public abstract class Hilt_TopBlogsFragment extends Fragment implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed = false;

  /**
   * Volatile pairs with the second null check inside the synchronized block in J(), so at most one
   * manager is ever assigned and other threads see it fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second onAttach, through either overload, skips injection.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TopBlogsFragment_GeneratedInjector) n())
              .injectTopBlogsFragment(((TopBlogsFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when this is the first attach or when FragmentComponentManager.b of the
    // existing wrapper matches the new activity. Otherwise the message about retained fragments is
    // passed to Preconditions.a.
    Preconditions.a(contextWrapper == null
        || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TopBlogsFragment_GeneratedInjector) n())
              .injectTopBlogsFragment(((TopBlogsFragment) this));
    }
  }

  @Override
  public final Context getContext() {
    // When contextFixed is true, the stored wrapper is returned even after the superclass context
    // has become null.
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
    // Unlike getContext, this builds a new wrapper on every call around the inflater's own context
    // instead of reusing contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
