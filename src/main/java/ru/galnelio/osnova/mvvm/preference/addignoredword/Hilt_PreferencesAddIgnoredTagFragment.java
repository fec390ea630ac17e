/*
 * Base fragment that hooks a fragment into Hilt: on attach it builds a component context once from
 * the host context, then injects the fragment once through the generated injector interface. The
 * component manager is created lazily under a lock and backs generatedComponent(), which injection
 * casts to PreferencesAddIgnoredTagFragment_GeneratedInjector. getContext, the default ViewModel
 * factory and the layout inflater all go through FragmentComponentManager or
 * DefaultViewModelFactories helpers.
 */
package ru.galnelio.osnova.mvvm.preference.addignoredword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that injects itself with dagger hilt on attach.
 */
public abstract class Hilt_PreferencesAddIgnoredTagFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first ensureComponentContext call, then kept; later attaches do not replace it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Both constructors are package-private, so only classes in this package can subclass it.
   */
  Hilt_PreferencesAddIgnoredTagFragment() {
  }

  Hilt_PreferencesAddIgnoredTagFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Volatile so the unlocked first read in componentManager() sees a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds on a first attach or when the stored wrapper maps back to this same
    // activity.
    Preconditions.d(
        wrapper == null || FragmentComponentManager.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, when the superclass context is null, this returns null unless the fix flag is
    // set; otherwise it returns the wrapper rather than the raw host context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Gets the Dagger component manager which manages the component, creating it lazily.
   *
   * <p>The generated component itself is available through {@link #generatedComponent()}.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second null test inside the lock keeps two threads from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new Dagger component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so repeated calls from either onAttach overload inject
    // only once.
    if (!injected) {
      injected = true;
      ((PreferencesAddIgnoredTagFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PreferencesAddIgnoredTagFragment>a(this));
    }
  }

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a clone bound to the context FragmentComponentManager.c returns for
    // this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.c(localInflater, this));
  }
}
