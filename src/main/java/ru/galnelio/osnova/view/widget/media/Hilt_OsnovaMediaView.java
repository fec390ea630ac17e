package ru.galnelio.osnova.view.widget.media;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Only a Context constructor is provided; it injects the view's members.
 */
public abstract class Hilt_OsnovaMediaView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_OsnovaMediaView(Context context) {
    super(context);
    // Skipped in the layout editor preview; the injected flag keeps member injection to one run.
    // The cast requires this instance to be an OsnovaMediaView.
    if(!isInEditMode() && !injected) {
      injected = true;
      ((OsnovaMediaView_GeneratedInjector)generatedComponent()).injectOsnovaMediaView((OsnovaMediaView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Built on first use and then reused, so generatedComponent() and componentManager() see the
    // same manager.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager;
  }
}
