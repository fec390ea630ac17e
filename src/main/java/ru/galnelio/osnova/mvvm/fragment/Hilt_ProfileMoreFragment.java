/*
 * Base for ProfileMoreFragment on plain Fragment. Attaching wraps the host context once and
 * injects once through ProfileMoreFragment_GeneratedInjector, using a component manager it creates
 * lazily itself. The wrapper, the injected flag and the manager are the shared state; final
 * overrides of getContext, the view model factory and the layout inflater keep subclasses from
 * changing them.
 */
package ru.galnelio.osnova.mvvm.fragment;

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

public abstract class Hilt_ProfileMoreFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean contextFix = false;

  /**
   * Set before injecting, so a second attach from either overload does not inject again.
   */
  public boolean injected = false;

  /**
   * Relies on Fragment's no-argument constructor, which sets no content layout.
   */
  public Hilt_ProfileMoreFragment() {
  }

  // The argument is ignored; the fragment always uses this layout.
  public Hilt_ProfileMoreFragment(int contentLayoutId) {
    super(2131558535);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ProfileMoreFragment_GeneratedInjector) generatedComponent()).inject((ProfileMoreFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.a(
        contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ProfileMoreFragment_GeneratedInjector) generatedComponent()).inject((ProfileMoreFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the outer read avoids locking after first use, and the inner read
    // under componentLock keeps it to a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // Built once; contextFix is read from the same host context at that moment and is not updated
    // later.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: called before attach, super.getContext() is null and contextFix is false, so null
    // comes back.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // final here, so subclasses cannot swap the factory; DefaultViewModelFactories.a receives this
    // fragment plus the superclass default.
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }
}
