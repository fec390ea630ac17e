/*
 * Hilt base for a bottom-sheet dialog fragment: it replaces the fragment's context and layout
 * inflater with FragmentContextWrapper instances and resolves the generated injector on attach.
 * ensureContextWrapper builds the wrapper once, both onAttach overloads and getContext call it,
 * and contextFixed is captured at that moment. The injected flag limits the injector step to the
 * first attach. J() creates the FragmentComponentManager lazily, and both n() and the injector
 * lookup go through it.
 */
package ru.galnelio.osnova.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import ru.galnelio.core_common.view.BaseBSDF;

/** A {@link BaseBSDF} that uses the generated {@code PlayerBottomSheetDialogFragment_GeneratedInjector}. */
public abstract class Hilt_PlayerBottomSheetDialogFragment extends BaseBSDF
    implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is first built, and read by getContext to decide between null and
   * the wrapper.
   */
  public boolean contextFixed = false;

  public Hilt_PlayerBottomSheetDialogFragment() {
    super();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Fragment.getContext() is null while the fragment is not hosted; in that case null is
    // returned unless contextFixed is true, and a true value means the wrapper already exists, so
    // that earlier wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper around the inflater and ties it to this fragment, so the clone
    // inflates views against that wrapper.
    return layoutInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(layoutInflater, /*fragment=*/ this));
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PlayerBottomSheetDialogFragment_GeneratedInjector injector =
          (PlayerBottomSheetDialogFragment_GeneratedInjector) n();
      PlayerBottomSheetDialogFragment fragment = (PlayerBottomSheetDialogFragment) this;
      // PlayerBottomSheetDialogFragment_GeneratedInjector declares no methods, so apart from
      // setting the flag this block only casts n()'s result and this object, and a type mismatch
      // fails with ClassCastException.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or FragmentComponentManager.b(contextWrapper)
    // is this very activity, so a repeated attach passes only with the same activity.
    Preconditions.a(
        contextWrapper == null
            || FragmentComponentManager.b(contextWrapper)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PlayerBottomSheetDialogFragment_GeneratedInjector injector =
          (PlayerBottomSheetDialogFragment_GeneratedInjector) n();
      PlayerBottomSheetDialogFragment fragment = (PlayerBottomSheetDialogFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final FragmentComponentManager J() {
    // Double-checked locking on componentLock, together with the volatile field, keeps one manager
    // per fragment even across threads.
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
  public final Object n() {
    return J().n();
  }
}
