/*
 * Top Hilt layer for GalleryFragment. It keeps its own FragmentContextWrapper in contextWrapper12,
 * built once from super.getContext() by ensureContextWrapper7, and returns it from getContext.
 * Both onAttach overloads call the parent first, then build the wrapper and run inject(). inject()
 * casts n()'s component to GalleryFragment_GeneratedInjector and injects this fragment only on its
 * first call. The overrides are final, so no subclass can replace these hooks.
 */
package ru.galnelio.osnova.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/** A {@link BaseFragment} that injects the generated {@code GalleryFragment_GeneratedInjector}. */
public abstract class Hilt_GalleryFragment extends BaseFragment {

  public ViewComponentManager.FragmentContextWrapper contextWrapper12;

  public boolean contextFixed4;

  public boolean injected12;

  public Hilt_GalleryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    // The parent attach already calls inject() virtually, which reaches the final override below,
    // so injected12 turns this second call into a no-op.
    super.onAttach(context);
    ensureContextWrapper7();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.a(
        contextWrapper12 == null
            || FragmentComponentManager.b(contextWrapper12)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper7();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected12) {
      injected12 = true;
      ((GalleryFragment_GeneratedInjector) n()).injectGalleryFragment((GalleryFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // contextFixed4 is set only while the wrapper is built, so a true value means contextWrapper12
    // already exists and is returned.
    if (super.getContext() == null && !contextFixed4) {
      return null;
    }
    ensureContextWrapper7();
    return contextWrapper12;
  }

  public final void ensureContextWrapper7() {
    if (contextWrapper12 == null) {
      contextWrapper12 =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixed4 = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(layoutInflater, /*fragment=*/ this));
  }
}
