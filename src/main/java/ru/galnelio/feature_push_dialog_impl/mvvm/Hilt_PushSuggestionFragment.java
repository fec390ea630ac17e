/*
 * Base class that hooks PushSuggestionFragment into Hilt on top of BaseBSDF. On attach it wraps
 * the host context in a FragmentContextWrapper, then asks a lazily built FragmentComponentManager
 * for the component, casts it to PushSuggestionFragment_GeneratedInjector and injects the fragment
 * once. getContext and the layout inflater hand out that wrapper, and the default ViewModel
 * factory comes from DefaultViewModelFactories given the superclass factory. The wrapper must
 * exist before injection, which is why both attach paths call initContextWrapper first.
 */
package ru.galnelio.feature_push_dialog_impl.mvvm;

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

public abstract class Hilt_PushSuggestionFragment extends BaseBSDF implements GeneratedComponentManagerHolder {
  /**
   * Built once in initContextWrapper and returned by getContext from then on.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  /**
   * Worked out from the host context when the wrapper is made; lets getContext keep returning the
   * wrapper after the base context is gone.
   */
  public boolean needsContextFix = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so the second attach path in the same attach does not inject again;
   * the framework's onAttach(Context) also invokes onAttach(Activity).
   */
  public boolean injected = false;

  public Hilt_PushSuggestionFragment() {
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((PushSuggestionFragment_GeneratedInjector)generatedComponent()).inject((PushSuggestionFragment)this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.a(this.contextWrapper == null || FragmentComponentManager.b(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((PushSuggestionFragment_GeneratedInjector)generatedComponent()).inject((PushSuggestionFragment)this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // inside it stops two threads from each creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this);
      }
    }
    return this.componentManager;
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper, so a later call cannot swap the context;
    // needsContextFix is settled at the same moment.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      this.needsContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach like a plain Fragment, unless needsContextFix was set on an
    // earlier attach.
    if (super.getContext() == null && !this.needsContextFix)
      return null;
    initContextWrapper();
    return (Context)this.contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Each call clones the framework inflater around a fresh wrapper of that inflater, so views
    // inflated through it get a context tied to this fragment.
    return layoutInflater.cloneInContext((Context)new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }
}
