/*
 * Base class for the plus-more fragment that connects it to Hilt injection. When the fragment
 * attaches, it builds one FragmentContextWrapper, casts the object returned by n() to
 * PlusMoreFragment_GeneratedInjector and injects the PlusMoreFragment subclass. J() creates the
 * FragmentComponentManager lazily under a lock, so n() works from either onAttach overload.
 * getContext and onGetLayoutInflater return wrappers tied to this fragment, and the default
 * ViewModel factory is passed through DefaultViewModelFactories. The injected flag makes injection
 * run at most once, even if both overloads are called.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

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

public abstract class Hilt_PlusMoreFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the unlocked null check in J() sees a manager that another thread published
   * inside the synchronized block.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach contextWrapper is still null, so the condition holds for any activity.
    // On a later attach, the result of FragmentComponentManager.b on the existing wrapper must be
    // the same object as the new activity.
    Preconditions.a(
        contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initContextWrapper();
    if (!injected) {
      // The flag is set before inject runs, so a second onAttach, through either overload, skips
      // injection.
      injected = true;
      ((PlusMoreFragment_GeneratedInjector) n())
          .inject((PlusMoreFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PlusMoreFragment_GeneratedInjector) n())
          .inject((PlusMoreFragment) this);
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() instead of this.getContext(), because the override calls
      // initContextWrapper and would recurse.
      Context base = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(base, this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached this returns null, unless the flag stored by initContextWrapper is set.
    // Otherwise the cached wrapper is created on demand.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater instead of reusing contextWrapper.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final Object n() {
    return J().n();
  }
  @Override
  public final FragmentComponentManager J() {
    // Double-checked locking: the outer check avoids the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
