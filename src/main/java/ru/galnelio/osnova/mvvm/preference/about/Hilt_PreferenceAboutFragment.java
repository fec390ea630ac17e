/*
 * Base Fragment that injects the PreferenceAboutFragment subclass through Hilt and exposes a
 * fragment-aware Context. Each onAttach overload builds the context wrapper first, then injects
 * once through a component that componentManager() creates lazily with double-checked locking.
 * getContext, onGetLayoutInflater and the default ViewModel factory route through the wrapper or
 * Hilt helpers. Injection casts this to PreferenceAboutFragment, so only that subclass may extend
 * it.
 */
package ru.galnelio.osnova.mvvm.preference.about;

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

public abstract class Hilt_PreferenceAboutFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  /**
   * Volatile so the first, unlocked null check in componentManager sees a fully published
   * instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PreferenceAboutFragment() {
    this.getContextFixEnabled = false;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Guarded by the flag so a second attach, or both overloads running, does not inject twice.
    if (!this.injected) {
      this.injected = true;
      ((PreferenceAboutFragment_GeneratedInjector) generatedComponent())
          .injectPreferenceAboutFragment((PreferenceAboutFragment) this);
    }
  }

  // The layout id is fixed; the argument is not used.
  public Hilt_PreferenceAboutFragment(int contentLayoutId) {
    // Passing the id to Fragment(int) makes the default onCreateView inflate that layout.
    super(2131558496);
    this.getContextFixEnabled = false;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // Throws only when a wrapper already exists and its activity differs from the one now
    // attaching, so re-hosting a retained fragment fails.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((PreferenceAboutFragment_GeneratedInjector) generatedComponent())
          .injectPreferenceAboutFragment((PreferenceAboutFragment) this);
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
      // Computed only once, together with the wrapper; getContext uses it to choose between null
      // and the wrapper when detached.
      this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Context getContext() {
    // Without a host and with the flag false the result is null; in every other case the wrapper
    // is created if needed and returned.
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
    // Each inflater gets a new wrapper so inflated views can reach the fragment's component.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }
}
