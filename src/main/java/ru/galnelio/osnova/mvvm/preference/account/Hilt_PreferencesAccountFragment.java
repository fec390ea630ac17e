/*
 * Base Fragment that injects the PreferencesAccountFragment subclass through Hilt and exposes a
 * fragment-aware Context. Attaching builds the context wrapper, then injects once through a
 * component created lazily by componentManager(). getContext, onGetLayoutInflater and the default
 * ViewModel factory route through the wrapper or Hilt helpers. Injection casts this to
 * PreferencesAccountFragment, so only that subclass may extend it.
 */
package ru.galnelio.osnova.mvvm.preference.account;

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

public abstract class Hilt_PreferencesAccountFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  /**
   * Volatile so the unlocked null check in componentManager sees an instance published under the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PreferencesAccountFragment() {
    this.getContextFixEnabled = false;
  }

  /**
   * Not final, unlike the Activity overload: an override must call super, or the wrapper and
   * injection are skipped on this path.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection happens once per instance, whichever overload attaches first.
    if (!this.injected) {
      this.injected = true;
      ((PreferencesAccountFragment_GeneratedInjector) generatedComponent()).injectPreferencesAccountFragment((PreferencesAccountFragment)this);
    } 
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // Fails if a wrapper already exists and belongs to another activity, so a retained fragment
    // cannot be re-hosted elsewhere.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((PreferencesAccountFragment_GeneratedInjector) generatedComponent()).injectPreferencesAccountFragment((PreferencesAccountFragment)this);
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
      // Stored with the wrapper and never recomputed; getContext reads it to decide whether to
      // return null when detached.
      this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Context getContext() {
    // Detached with the flag false returns null; otherwise the wrapper, created if missing, is
    // returned even with no host.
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
    // A new wrapper per call lets inflated views resolve the fragment's component.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }
}
