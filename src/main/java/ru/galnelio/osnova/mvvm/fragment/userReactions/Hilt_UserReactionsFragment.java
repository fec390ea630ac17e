/*
 * Base class for UserReactionsFragment that connects it to a Dagger Hilt fragment component and
 * injects its fields one time on attach. Each onAttach overload builds a context wrapper over the
 * host context if none exists yet. It then gets the component from a FragmentComponentManager
 * created on first use, casts it to UserReactionsFragment_GeneratedInjector and injects this
 * fragment. getContext and onGetLayoutInflater return contexts wrapped for this fragment. The
 * default ViewModel factory goes through Hilt's DefaultViewModelFactories. componentInjected
 * prevents a second injection of the same instance.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions;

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

public abstract class Hilt_UserReactionsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or the first getContext call and then reused; onAttach(Activity)
   * uses it to detect reattachment to another activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set to true before the injection call, so a repeated onAttach, through either overload, does
   * not inject again.
   */
  public boolean componentInjected = false;

  /**
   * Captured from the host context when the wrapper is first built. When true, getContext returns
   * the wrapper even if the plain context has become null.
   */
  public boolean disableGetContextFix = false;

  /**
   * Volatile so the unlocked read in componentManager can only ever see a null or a fully built
   * manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object fragmentComponentManagerLock = new Object();

  /**
   * A no-op once the wrapper exists, so it stays tied to the first attach's context. Both lines
   * rely on super.getContext(), so this must be called while the fragment is attached.
   */
  public final void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper= new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    // The same guard is used by onAttach(Activity). When both overloads fire during one attach,
    // injection happens in whichever runs first.
    if (!componentInjected) {
      componentInjected = true;
      ((UserReactionsFragment_GeneratedInjector) this.generatedComponent()).injectUserReactionsFragment((UserReactionsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Satisfied when there is no wrapper yet, or when the wrapper's activity is identical to the
    // one attaching. Reusing a kept fragment with another activity breaks it.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    createContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((UserReactionsFragment_GeneratedInjector) this.generatedComponent()).injectUserReactionsFragment((UserReactionsFragment) this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first null check avoids locking on every call, and the second
    // one, under the lock, stops two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (fragmentComponentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Context getContext() {
    // The plain context is null while detached. Example: with disableGetContextFix false this
    // yields null; with it true, the wrapper from the earlier attach is handed back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the base default factory, so a ViewModel requested without
    // its own factory is resolved through Hilt first.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper built around the original inflater and bound to this fragment, so
    // views inflated from it see that wrapper as their context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
