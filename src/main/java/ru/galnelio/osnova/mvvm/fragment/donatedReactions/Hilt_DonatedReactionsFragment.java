/*
 * Base fragment that connects DonatedReactionsFragment to dependency injection when it attaches.
 * Both onAttach overloads first build a context wrapper. They then inject through a component that
 * componentManager creates lazily under a lock. The injected flag keeps a repeat attach, or a call
 * to both overloads, from injecting twice. getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment, and the ViewModel factory is passed through
 * DefaultViewModelFactories.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions;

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

public abstract class Hilt_DonatedReactionsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused afterwards. getContext returns it in place of the base
   * context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper. When it is true, getContext keeps returning the wrapper even
   * after the base context becomes null.
   */
  public boolean contextFixed = false;

  /**
   * Volatile so that the double-checked lazy creation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the first injection so that each instance is injected at most once.
   */
  public boolean injected = false;

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach, when there is no wrapper yet, or on a re-attach to
    // the same activity the wrapper was built around.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The casts throw ClassCastException unless the component implements this injector and this
    // object is a DonatedReactionsFragment.
    if (!injected) {
      injected = true;
      ((DonatedReactionsFragment_GeneratedInjector) generatedComponent()).inject((DonatedReactionsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DonatedReactionsFragment_GeneratedInjector) generatedComponent()).inject((DonatedReactionsFragment) this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. The second read inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // Creates the wrapper only once, from the base context set by super.onAttach, and reads the
    // context-fix flag at the same moment.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach contextFixed is false, so a null base context gives null. Once
    // contextFixed is true, the existing wrapper is returned even after the base context goes
    // null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to DefaultViewModelFactories and returns the factory it gives back
    // for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new FragmentContextWrapper, separate from contextWrapper,
    // so inflated views get a context tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
