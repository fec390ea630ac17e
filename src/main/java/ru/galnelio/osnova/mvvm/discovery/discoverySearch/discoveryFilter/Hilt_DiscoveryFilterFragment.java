/*
 * Hilt base for DiscoveryFilterFragment. It injects the fragment once on attach, wraps its context
 * and layout inflater so views can reach the fragment's component, and routes default view model
 * creation through Hilt's fragment factory. The component manager is created lazily and serves
 * generatedComponent. The context wrapper is made on the first attach and then kept.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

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

public abstract class Hilt_DiscoveryFilterFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully built
   * manager to other threads without locking on every read.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Fragment context wrapped so that views inflated here can reach the fragment component.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  // Result of FragmentGetContextFix for the current context; lets getContext() return the wrapper.
  public boolean hasGetContextFix = false;

  /**
   * Both onAttach overloads share this flag, so injectFragment runs at most once even if both
   * overloads run.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The flag flips before injection. The cast requires the concrete instance to be a
      // DiscoveryFilterFragment, otherwise ClassCastException is thrown.
      injected = true;
      ((DiscoveryFilterFragment_GeneratedInjector) generatedComponent()).injectFragment((DiscoveryFilterFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper was already built for a different activity, the fragment was reattached
    // elsewhere. The check then throws instead of keeping a wrapper over the old context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      this.injected = true;
      ((DiscoveryFilterFragment_GeneratedInjector) generatedComponent()).injectFragment((DiscoveryFilterFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, null is returned. With the flag true, the wrapper
    // is returned even without a host context.
    if (super.getContext() == null && !hasGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around each inflater rather than reusing contextWrapper, so views it
    // inflates reach the fragment component through their context.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once, and later attaches keep the first one, which is why
    // onAttach(Activity) rejects a different activity. Both super.getContext() calls read the host
    // context, so this runs after super.onAttach.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      hasGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
