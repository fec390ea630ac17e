/*
 * Gives the media options dialog a DialogFragment base that attaches a Hilt fragment component.
 * The component manager is built lazily once and backs n(); the context wrapper is built on first
 * need by initContextWrapper and is what getContext returns. Both onAttach overloads share the
 * injected flag, so the injection step runs at most once per instance, and the layout inflater and
 * view model factory are wrapped so views and view models see this fragment's component.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MediaOptionsDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager J() {
    // Double-checked locking: the volatile field and the lock together ensure only one
    // FragmentComponentManager is created even if several threads call this at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object n() {
    return J().n();
  }

  public final void initContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  public boolean contextFixApplied = false;

  @Override
  public final Context getContext() {
    // Before attachment the base context is null, and unless the context fix flag was set this
    // returns null instead of building a wrapper around a missing context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before the casts so a later call to either onAttach overload skips this
    // block.
    if (!injected) {
      injected = true;
      // The casts require n() to return a MediaOptionsDialog_GeneratedInjector and this instance
      // to be a MediaOptionsDialog, otherwise ClassCastException is thrown.
      MediaOptionsDialog_GeneratedInjector injector = (MediaOptionsDialog_GeneratedInjector) n();
      MediaOptionsDialog dialog = (MediaOptionsDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet, or when FragmentComponentManager.b applied
    // to the existing wrapper yields this same activity; otherwise the check fails with the given
    // message.
    Preconditions.a(componentContextWrapper == null || FragmentComponentManager.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      MediaOptionsDialog_GeneratedInjector injector = (MediaOptionsDialog_GeneratedInjector) n();
      MediaOptionsDialog dialog = (MediaOptionsDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so views inflated for the
    // dialog get a context linked to its component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }
}
