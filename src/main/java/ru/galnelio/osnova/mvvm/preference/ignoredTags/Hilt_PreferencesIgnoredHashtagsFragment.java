/*
 * Abstract base fragment that wires Hilt injection into PreferencesIgnoredHashtagsFragment. Both
 * onAttach overloads first build a context wrapper once and then inject once. The component
 * manager is created lazily and shared, and injection goes through it. getContext, the layout
 * inflater and the default ViewModel factory all hand out Hilt-aware versions, so views and
 * ViewModels can reach the component.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags;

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

public abstract class Hilt_PreferencesIgnoredHashtagsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContext and kept for the fragment's life; getContext and the
   * onAttach(Activity) check both read it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured from FragmentGetContextFix when the wrapper is built; getContext uses it to decide
   * whether to return null after detach.
   */
  private boolean contextFixed;

  /**
   * Volatile so the unlocked null check in componentManager sees a manager that is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against a second injection, since both onAttach overloads call inject.
   */
  private boolean injected = false;

  Hilt_PreferencesIgnoredHashtagsFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  Hilt_PreferencesIgnoredHashtagsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // contextWrapper is read before initContext runs, so the comparison is against the activity
    // from an earlier attach; on a first attach it is null and the condition holds.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Only the first call builds the wrapper; later calls keep the existing one, even across a
    // second onAttach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and contextFixed false, this returns null instead of the stale wrapper;
    // otherwise it rebuilds the wrapper if needed and returns it.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the lock is taken only while the field is still null, and the second
   * check stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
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
   * Subclasses may override this to supply a different manager; componentManager calls it at most
   * once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PreferencesIgnoredHashtagsFragment_GeneratedInjector) this.generatedComponent())
          .inject((PreferencesIgnoredHashtagsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt context wrapper, so views inflated through it see the
    // component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
