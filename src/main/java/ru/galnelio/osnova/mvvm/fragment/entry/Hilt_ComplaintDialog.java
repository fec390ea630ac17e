/*
 * Base dialog fragment that injects ComplaintDialog when it attaches. Both onAttach overloads
 * build the context wrapper first and then inject once, through a component from a
 * FragmentComponentManager created lazily under componentManagerLock. The injected flag stops
 * repeat injection. getContext and onGetLayoutInflater give out contexts wrapped around this
 * dialog. The ViewModel factory comes from DefaultViewModelFactories.
 */
package ru.galnelio.osnova.mvvm.fragment.entry;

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

public abstract class Hilt_ComplaintDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the base context, created on the first attach and then reused.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When it is true, getContext returns the wrapper even if the base context has become null.
   */
  public boolean contextFixed = false;

  /**
   * Volatile so that the lazily created manager is safely visible to threads that read it without
   * the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes injection happen at most once per dialog instance.
   */
  public boolean injected = false;

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet, or when the wrapper's activity is the
    // activity this attach received.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The casts throw unless the component implements ComplaintDialog_GeneratedInjector and this
    // is a ComplaintDialog.
    if (!injected) {
      injected = true;
      ((ComplaintDialog_GeneratedInjector) generatedComponent()).inject((ComplaintDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ComplaintDialog_GeneratedInjector) generatedComponent()).inject((ComplaintDialog) this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Outer check avoids locking once created; the inner check prevents two managers when threads
    // race on the first call.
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
    // Only the first call builds the wrapper and reads the fix flag; both depend on the base
    // context set during attach.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and contextFixed is false. Otherwise it
    // returns the wrapper, building it if needed.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets DefaultViewModelFactories wrap the dialog's default factory and returns what it
    // produces.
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
    // Clones the inflater with a new FragmentContextWrapper each time, so inflated dialog views
    // get a context tied to this dialog.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
