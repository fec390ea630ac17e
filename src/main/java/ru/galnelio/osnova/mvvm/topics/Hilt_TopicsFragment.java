/*
 * Connects TopicsFragment to Hilt. Attaching wraps the host context, builds the
 * FragmentComponentManager lazily through J(), and runs field injection once via
 * TopicsFragment_GeneratedInjector. getContext, the default ViewModel factory and layout inflation
 * are all routed through this class. The casts to TopicsFragment require that class to be the
 * subclass.
 */
package ru.galnelio.osnova.mvvm.topics;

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

public abstract class Hilt_TopicsFragment extends Fragment implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Captures FragmentGetContextFix.a for the first host context. While this is false, getContext
   * returns null whenever the superclass context is null.
   */
  public boolean contextFixed = false;

  /**
   * Read without a lock on the fast path in J(). Volatile makes that read see a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against injecting twice, because both onAttach overloads reach the injector call.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TopicsFragment_GeneratedInjector) n())
              .injectTopicsFragment(((TopicsFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when FragmentComponentManager.b of the current wrapper
    // is this activity. This matters because the wrapper from the first attach is never replaced.
    Preconditions.a(contextWrapper == null
        || FragmentComponentManager.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TopicsFragment_GeneratedInjector) n())
              .injectTopicsFragment(((TopicsFragment) this));
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper, so later attaches and getContext calls keep the
    // first host context.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object n() {
    return J().n();
  }

  @Override
  public final FragmentComponentManager J() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made per call and the inflater is cloned into it, so inflated views see a
    // context bound to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
