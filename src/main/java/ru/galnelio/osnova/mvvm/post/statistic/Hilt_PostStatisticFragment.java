/*
 * Base for PostStatisticFragment that adds Hilt injection on top of BaseBSDF. On attach it wraps
 * the host context, then injects the fragment once through the generated component of a lazily
 * built FragmentComponentManager. getContext and the layout inflater hand out that component-aware
 * wrapper, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package ru.galnelio.osnova.mvvm.post.statistic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.galnelio.core_common.view.BaseBSDF;

/**
 * A generated base class to be extended by the {@link PostStatisticFragment}.
 */
public abstract class Hilt_PostStatisticFragment extends BaseBSDF implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked read in componentManager sees a fully built manager from any
   * thread.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set before the injector runs, so a second onAttach skips injection.
   */
  private boolean injectionDone;

  private boolean contextFixRequired;

  public Hilt_PostStatisticFragment() {
    super();
    injectionDone = false;
    contextFixRequired = false;
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // Runs before injectIfNecessary, so the wrapper already exists when the fragment is injected.
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    // Fails if a wrapper built for one activity meets a different activity on a later attach, as
    // happens when a retained fragment reattaches.
    Preconditions.d(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  private void initializeComponentContext() {
    // Builds the wrapper only on first use. Later calls keep the first wrapper and the flag
    // computed alongside it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component
   * manager if necessary.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, at most once.
   */
  protected void injectIfNecessary() {
    // The flag is set before injecting, so a reentrant call during injection cannot inject twice.
    if (!injectionDone) {
      injectionDone = true;
      ((PostStatisticFragment_GeneratedInjector) generatedComponent()).injectPostStatisticFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when the fragment has no base context and the flag is false. Otherwise it
    // returns the wrapper, creating it if needed.
    if (super.getContext() == null && !contextFixRequired) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated for this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
