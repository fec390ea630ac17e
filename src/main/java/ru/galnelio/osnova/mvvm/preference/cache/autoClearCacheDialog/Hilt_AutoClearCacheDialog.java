/*
 * Base dialog fragment that connects AutoClearCacheDialog to Hilt. On attach it first wraps the
 * host context, then, on the first attach only, takes the generated component from a lazily
 * created FragmentComponentManager and injects the dialog through
 * AutoClearCacheDialog_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances bound to this fragment. The default ViewModel factory comes
 * from DefaultViewModelFactories, given this fragment and the superclass factory.
 */
package ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AutoClearCacheDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and reused; getContext returns it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before injecting, so a second onAttach through either overload never injects again.
   */
  public boolean componentInjected;

  /**
   * Result of FragmentGetContextFix.a, fixed when the wrapper is built; getContext checks it when
   * the base context is null.
   */
  public boolean contextFixApplied;

  /**
   * volatile so the unlocked first read in componentManager() sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * final, so every thread synchronizes on the same monitor.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection happens at most once per instance, even when both onAttach overloads run.
    if (!componentInjected) {
      componentInjected = true;
      ((AutoClearCacheDialog_GeneratedInjector) generatedComponent()).injectAutoClearCacheDialog((AutoClearCacheDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on first attach, while contextWrapper is still null; after that, the value
    // FragmentComponentManager.b takes from the existing wrapper must be this same activity
    // instance (compared with ==).
    Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((AutoClearCacheDialog_GeneratedInjector) generatedComponent()).injectAutoClearCacheDialog((AutoClearCacheDialog) this);
    }
  }

  // Created lazily with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock so two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; later calls change nothing, even if the base context
    // has changed.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach the base context is null; if contextFixApplied is true, the existing
    // wrapper is still returned, otherwise null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The onAttach casts depend on this component implementing
    // AutoClearCacheDialog_GeneratedInjector.
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on every call, separate from contextWrapper; views inflated with the
    // clone get it as their context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
