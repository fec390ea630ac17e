/*
 * Hilt base class for BookmarksContainerFragment that owns its component manager, wraps the host
 * context, and routes default ViewModel creation through Hilt. Each onAttach lets the superclass
 * attach, builds the cached contextWrapper, and then injects once. It injects via
 * generatedComponent, which creates the FragmentComponentManager lazily. getContext and
 * onGetLayoutInflater return wrapper contexts so that lookups from views resolve through this
 * fragment.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container;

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

public abstract class Hilt_BookmarksContainerFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  /**
   * The manager is created lazily under lock, and volatile lets the unlocked first check see a
   * fully published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is set before injecting so that a second attach skips the injection.
    if (!this.injected) {
      this.injected = true;
      ((BookmarksContainerFragment_GeneratedInjector) generatedComponent()).inject((BookmarksContainerFragment) this);
    } 
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // The check passes when nothing is wrapped yet or when the wrapper's activity matches the
    // attaching activity.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((BookmarksContainerFragment_GeneratedInjector) generatedComponent()).inject((BookmarksContainerFragment) this);
    } 
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null)
      synchronized (this.lock) {
        // The field is checked again inside the lock so that two threads racing past the outer
        // check create only one manager.
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager;
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Context getContext() {
    // When there is no host context and the flag is false, this returns null instead of building a
    // wrapper.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can supply injected ViewModels, with the superclass
    // factory passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    LayoutInflater clonedInflater = inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    return clonedInflater;
  }
}
