/*
 * Base DialogFragment that injects the PostHideDialog subclass through Hilt and hands out a
 * fragment-aware Context. Either attach path builds the context wrapper first, then injects once
 * through the component from componentManager(), which is created lazily. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through this wrapper or Hilt
 * helpers. Injection casts this to PostHideDialog, so only that subclass may extend it.
 */
package ru.galnelio.osnova.mvvm.post;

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

public abstract class Hilt_PostHideDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  /**
   * Volatile so the unlocked null check in componentManager sees an instance another thread
   * published under the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PostHideDialog() {
    this.getContextFixEnabled = false;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag makes injection run once, even when both onAttach overloads run or the dialog
    // attaches again.
    if (!this.injected) {
      this.injected = true;
      ((PostHideDialog_GeneratedInjector) generatedComponent()).injectPostHideDialog((PostHideDialog)this);
    } 
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // Passes on first attach, when there is no wrapper yet, or when the wrapper's activity is this
    // one; re-attaching to another activity throws.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((PostHideDialog_GeneratedInjector) generatedComponent()).injectPostHideDialog((PostHideDialog)this);
    } 
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager;
  }

  public final void initContextWrapper() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      // Set only when the wrapper is first built; getContext reads it to decide what to return
      // after detach.
      this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Context getContext() {
    // When detached and the flag is false this gives null; otherwise the wrapper is built if
    // missing and returned, even with no host.
    if (super.getContext() == null && !this.getContextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper on each call lets views inflated here resolve the fragment's component.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }
}
