/*
 * Hilt base class for SubsiteCommentsFragment that ties context wrapping and one-time member
 * injection to attach. Each onAttach first lets the superclass attach, then builds the cached
 * contextWrapper around the host context, and then injects. getContext and onGetLayoutInflater
 * hand out FragmentContextWrapper instances rather than the raw host context.
 */
package ru.galnelio.osnova.mvvm.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.galnelio.osnova.view.fragment.BaseFragment;

public abstract class Hilt_SubsiteCommentsFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public boolean injected;

  public Hilt_SubsiteCommentsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // The condition holds on a first attach, when no wrapper exists yet, or when the wrapper's
    // activity is the same one that is now attaching.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!this.injected) {
      // The flag is set before the injector call so that repeated attaches inject only once.
      this.injected = true;
      ((SubsiteCommentsFragment_GeneratedInjector) generatedComponent()).inject((SubsiteCommentsFragment) this);
    } 
  }

  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no context and the stored flag is false; otherwise
    // the wrapper is created if it is missing.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    ensureContextWrapper();
    return this.contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    LayoutInflater clonedInflater = inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    return clonedInflater;
  }
}
