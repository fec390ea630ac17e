/*
 * Base view for PhotoView that, when built outside the layout editor, fetches its Hilt component
 * and injects PhotoView's members once. Whichever of generatedComponent or componentManager runs
 * first creates the component manager, and later calls reuse it.
 */
package ru.galnelio.osnova.view.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PhotoView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  /**
   * Only this context-and-attrs constructor exists, and the cast below throws ClassCastException
   * unless this instance is a PhotoView.
   */
  public Hilt_PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if(!isInEditMode() && !injected) {
      injected = true;
      ((PhotoView_GeneratedInjector)generatedComponent()).injectPhotoView((PhotoView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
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
