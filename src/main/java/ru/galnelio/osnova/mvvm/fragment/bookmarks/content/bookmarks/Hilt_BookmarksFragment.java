/*
 * Sets up Dagger Hilt for the bookmarks fragment. On attach, it creates a wrapper around the host
 * context and injects the fragment once, through a component manager that is built lazily. Both
 * getContext and the layout inflater hand out wrappers tied to this fragment. The three fields
 * contextWrapper, contextFixApplied and injected are set on the first attach and read afterward.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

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

public abstract class Hilt_BookmarksFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and reused after that; it stays null until the first
   * attach or getContext call reaches that method.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stored at the same moment the wrapper is made; when true, getContext keeps returning the
   * wrapper even after the base context becomes null.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile, so a thread that reads it as non-null outside the lock also sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so inject runs at most once for each fragment instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();

    if (!injected) {
      // The flag is set before inject is called, so a repeated attach skips injection.
      injected = true;
      ((BookmarksFragment_GeneratedInjector) generatedComponent()).inject((BookmarksFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition passes when no wrapper exists yet, or when the value derived from the existing
    // wrapper is this same activity.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      ((BookmarksFragment_GeneratedInjector) generatedComponent()).inject((BookmarksFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // If the base context is null and the flag is false, the result is null. If the base context
    // is null and the flag is true, the wrapper already exists and is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a new wrapper built from the inflater itself, not from
    // contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }
}
