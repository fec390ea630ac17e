/*
 * Base class for VotersFragment that owns its component manager and injects the fragment when it
 * attaches. Either onAttach overload builds the wrapped component context once and then calls
 * injectIfNecessary. That method takes the injector from Q(), which delegates to a lazily created
 * FragmentComponentManager, and injects this fragment as a VotersFragment at most once. The
 * wrapped context also backs getContext and the cloned layout inflater. The default ViewModel
 * factory is passed through DefaultViewModelFactories.
 */
package ru.galnelio.osnova.mvvm.fragment;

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

public abstract class Hilt_VotersFragment extends Fragment implements GeneratedComponentManagerHolder
{

  private ContextWrapper componentContext;
  private boolean contextFixApplied;
  /**
   * Volatile so that the unlocked first read in getComponentManager sees a manager fully built by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Dedicated monitor for creating the component manager, so the check-and-create step runs under
   * a single lock.
   */
  private final Object lock = new Object();
  private boolean injected = false;

  Hilt_VotersFragment() {
    super();
  }

  @SuppressWarnings("unused")
  Hilt_VotersFragment (int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Succeeds on the first attach or when FragmentComponentManager.d of the stored context is
    // this activity; a second attach to a different activity fails.
    Preconditions.d(componentContext == null || FragmentComponentManager.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    injectIfNecessary();
  }

  private void initContext() {
    if (componentContext == null) {
      this.componentContext = FragmentComponentManager.b(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object Q() {
    // Each call goes through getComponentManager, so the first call creates the manager.
    return getComponentManager().Q();
  }

  // Returns null while detached unless the context fix is enabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's own factory to DefaultViewModelFactories.b together with this
    // fragment.
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily created with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Checked again under the lock, because another thread may have created the manager
        // between the first check and taking the lock.
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected, so a subclass can supply its own manager; getComponentManager calls it at most
   * once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set first, so a later attach does not inject again.
      injected = true;
      ((VotersFragment_GeneratedInjector) Q()).injectVotersFragment((VotersFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(FragmentComponentManager.c(cloned, this));
  }
}
