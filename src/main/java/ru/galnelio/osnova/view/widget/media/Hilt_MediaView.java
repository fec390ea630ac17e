package ru.galnelio.osnova.view.widget.media;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Only the single-Context constructor exists; it injects the view's members.
 */
public abstract class Hilt_MediaView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_MediaView(Context context) {
    super(context);
    // Skipped in the layout editor preview; the injected flag keeps member injection to one run.
    // The cast requires this instance to be a MediaView.
    if(!isInEditMode() && !injected) {
      injected = true;
      ((MediaView_GeneratedInjector)generatedComponent()).injectMediaView((MediaView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Created lazily on first request; both accessors share this one manager per view.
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
