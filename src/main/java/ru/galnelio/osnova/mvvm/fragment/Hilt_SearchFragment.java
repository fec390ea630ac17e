/*
 * Base class for SearchFragment that links it to a dependency component when it attaches. Each
 * onAttach overload first builds a wrapped component context through initContext and then calls
 * injectIfNecessary. That method casts this fragment to a component holder and injects it as a
 * SearchFragment at most once. getContext and onGetLayoutInflater hand out the wrapped context
 * rather than the host's own, so views inflated by the fragment see it too.
 */
package ru.galnelio.osnova.mvvm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.galnelio.osnova.view.fragment.BaseFragment;

public abstract class Hilt_SearchFragment extends BaseFragment
{

  /**
   * Built once, on the first attach, from the host context; initContext never replaces it
   * afterwards.
   */
  private ContextWrapper componentContext;
  private boolean contextFixApplied;
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, while no context is stored yet, or when
    // FragmentComponentManager.d of the stored context is this same activity; attaching again to a
    // different activity fails here.
    Preconditions.d(componentContext == null || FragmentComponentManager.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    injectIfNecessary();
  }

  @SuppressWarnings("unused")
  Hilt_SearchFragment (int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      this.componentContext = FragmentComponentManager.b(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  // Returns null while detached unless the context fix is enabled.
  @Override
  public Context getContext() {
    // With the flag false, a detached fragment gets null rather than a context left over from an
    // earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  protected void injectIfNecessary() {
    if (!injected) {
      // Set before the injector runs, so a second attach finds it true and skips injection.
      injected = true;
      ((SearchFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.a(this)).Q()).injectSearchFragment((SearchFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(FragmentComponentManager.c(cloned, this));
  }
}
