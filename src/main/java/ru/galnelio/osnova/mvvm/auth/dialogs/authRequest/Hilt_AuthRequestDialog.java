/*
 * Base DialogFragment that wires Hilt injection into AuthRequestDialog. It lazily builds one
 * FragmentComponentManager and wraps the host context in a FragmentContextWrapper. On the first
 * onAttach it casts the component to AuthRequestDialog_GeneratedInjector to fill the subclass's
 * fields. getContext, the layout inflater and the default ViewModel factory all pass through Hilt,
 * so views and view models see the fragment's component. The subclass must be AuthRequestDialog,
 * because the injection call casts this to that type.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authRequest;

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

public abstract class Hilt_AuthRequestDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean componentContext = false;

  /**
   * Volatile together with componentManagerLock gives double-checked locking, so concurrent
   * callers all get one fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run for one attach, or when the
   * fragment is attached again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // The flag is read once, together with creating the wrapper, and decides what getContext
      // returns after detach.
      this.componentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached this returns null, unless the context fix is disabled, in which case the
    // cached wrapper is still returned.
    if (super.getContext() == null && !componentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on a first attach, or when reattaching to the same activity the existing
    // wrapper was built from.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AuthRequestDialog_GeneratedInjector) this.generatedComponent()).injectAuthRequestDialog(((AuthRequestDialog) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AuthRequestDialog_GeneratedInjector) this.generatedComponent()).injectAuthRequestDialog(((AuthRequestDialog) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater gives inflated views a context that wraps this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrapping the default factory lets Hilt-annotated view models be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
