/*
 * Base class for RepostsFragment that ties the fragment to a Dagger Hilt fragment component and
 * injects its fields once it is attached. Either onAttach overload builds a context wrapper around
 * the host context, then asks the lazily created FragmentComponentManager for the component, casts
 * it to RepostsFragment_GeneratedInjector and injects this fragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment. The default ViewModel
 * factory is routed through Hilt's DefaultViewModelFactories. The componentInjected flag limits
 * injection to one run per instance.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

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

public abstract class Hilt_RepostsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or the first getContext call, then reused; onAttach(Activity)
   * compares against it to detect attachment to a different activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before injecting so that the other onAttach overload, or a later attach, does not inject a
   * second time.
   */
  public boolean componentInjected = false;

  /**
   * Read from the host context when the wrapper is made. When true, getContext keeps returning the
   * wrapper even after the plain context has gone null.
   */
  public boolean disableGetContextFix = false;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object fragmentComponentManagerLock = new Object();

  /**
   * Only the first call does any work, so the wrapper stays bound to the context from the first
   * attach. Both values read super.getContext(), so this must run while the fragment is attached.
   */
  public final void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper= new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    // This guard is shared with onAttach(Activity). When both overloads run during one attach,
    // only the first of them injects.
    if (!componentInjected) {
      componentInjected = true;
      ((RepostsFragment_GeneratedInjector) this.generatedComponent()).injectRepostsFragment((RepostsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds when no wrapper exists yet, or when the existing wrapper resolves to the
    // same activity that is now attaching. Reattaching a kept instance to another activity breaks
    // it.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    createContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((RepostsFragment_GeneratedInjector) this.generatedComponent()).injectRepostsFragment((RepostsFragment) this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. The second check inside the lock
    // stops two racing threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (fragmentComponentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Context getContext() {
    // Example: after detach with disableGetContextFix false, this returns null. With the flag
    // true, the wrapper from the earlier attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform's default factory is passed in as the base, so a ViewModel requested without an
    // explicit factory goes through Hilt's fragment factory first.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself bound to this fragment, so views inflated
    // through it see that wrapper as their context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
