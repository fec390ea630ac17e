/*
 * Base fragment that connects PreferencesFeedFragment to Hilt. On attach it wraps the host
 * context, then, on the first attach only, fetches the generated component from a lazily created
 * FragmentComponentManager and casts it to PreferencesFeedFragment_GeneratedInjector. getContext
 * and onGetLayoutInflater return contexts wrapped together with this fragment. ViewModels get a
 * factory that DefaultViewModelFactories builds from this fragment and the superclass default. The
 * wrapper, the injected flag, the context-fix flag and the manager are shared between these calls.
 */
package ru.galnelio.osnova.mvvm.preference.feed;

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

public abstract class Hilt_PreferencesFeedFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper; getContext returns it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before the component is fetched, so neither onAttach overload repeats the step.
   */
  public boolean componentInjected;

  /**
   * Computed only when the wrapper is built; consulted by getContext when the base context is
   * null.
   */
  public boolean contextFixApplied;

  /**
   * volatile so a thread skipping the lock in componentManager() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * final, so all threads lock the same monitor.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Uses Fragment's no-argument constructor, which sets no content layout.
   */
  public Hilt_PreferencesFeedFragment() {
  }

  // The argument is ignored; the layout id is fixed.
  public Hilt_PreferencesFeedFragment(int layoutId) {
    super(2131558539);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before the component is requested; a repeat attach keeps the old one.
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      // The component has nothing to inject into this fragment.
      PreferencesFeedFragment_GeneratedInjector injector = (PreferencesFeedFragment_GeneratedInjector) generatedComponent();
      // Throws ClassCastException unless this instance is a PreferencesFeedFragment.
      PreferencesFeedFragment fragment = (PreferencesFeedFragment) this;
      // getClass on a null component would throw NullPointerException, so this still demands a
      // non-null generatedComponent result.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds on the first attach, when contextWrapper is null; later attaches need the value
    // FragmentComponentManager.b derives from the wrapper to be this exact activity.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Shares the once-only flag with the Context overload.
    if (!componentInjected) {
      componentInjected = true;
      PreferencesFeedFragment_GeneratedInjector injector = (PreferencesFeedFragment_GeneratedInjector) generatedComponent();
      PreferencesFeedFragment fragment = (PreferencesFeedFragment) this;
      injector.getClass();
    }
  }

  // Created lazily with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so racing threads create only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; afterwards it is never replaced.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Stored once and never refreshed, even if the host context changes.
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach the base context is null; with contextFixApplied false this returns
    // null, with it true the old wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // Creates the wrapper if it is still missing, so callers never get the raw base context.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory serves ViewModels requested from this fragment without an explicit
    // factory.
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager through componentManager().
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new FragmentContextWrapper, distinct from contextWrapper;
    // views inflated with the clone see it as their context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
