/*
 * Base class that connects DonationAmountFragment to Hilt. On attach, it wraps the host context in
 * a FragmentContextWrapper. On the first attach only, it asks the lazily built
 * FragmentComponentManager for its component and injects the fragment through
 * DonationAmountFragment_GeneratedInjector. getContext and onGetLayoutInflater return contexts
 * wrapped around this fragment. The default view model factory is replaced by Hilt's fragment
 * factory. The contextWrapper and injected fields are set on the first attach and never reset
 * here, so they carry over to later attaches.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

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

public abstract class Hilt_DonationAmountFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second onAttach call, through either overload, does not inject the
   * fragment again.
   */
  public boolean injected = false;


  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DonationAmountFragment_GeneratedInjector) generatedComponent()).injectFragment((DonationAmountFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper _contextWrapper = contextWrapper;
    // Passes when this is the first attach or the activity is the same. Reattaching to another
    // activity fails, because the wrapper from the first attach still refers to the old one.
    Preconditions.checkState(
            _contextWrapper == null
                    || FragmentComponentManager.findActivity(_contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DonationAmountFragment_GeneratedInjector) generatedComponent()).injectFragment((DonationAmountFragment) this);
    }
  }

  /**
   * Returns the generated component managed by this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      // Read together with the wrapper's creation; getContext uses it to decide whether to return
      // null once the base context is gone.
      contextFixApplied =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach, super.getContext() is null. Unless the flag is set, null is returned instead
    // of the wrapper kept from before.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapped around this fragment rather than
    // the bare host context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class default factory is passed along, so Hilt's factory has it for view models
    // outside its own map.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
