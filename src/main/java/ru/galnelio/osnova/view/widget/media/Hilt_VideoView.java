package ru.galnelio.osnova.view.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VideoView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  /**
   * Takes attrs for inflation from XML; this constructor injects the view's members.
   */
  public Hilt_VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the layout editor preview; the injected flag keeps member injection to one run.
    // The cast requires this instance to be a VideoView.
    if(!isInEditMode() && !injected) {
      injected = true;
      ((VideoView_GeneratedInjector)generatedComponent()).injectVideoView((VideoView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Built on first use and reused by both accessors, so each view holds one manager.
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
