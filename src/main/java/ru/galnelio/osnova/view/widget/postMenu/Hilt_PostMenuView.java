/*
 * Base view for PostMenuView that passes context, attrs and a default style attribute up to
 * ConstraintLayout. Outside the layout editor it then injects PostMenuView's members once. Either
 * accessor creates the component manager lazily on first use, and later calls reuse it.
 */
package ru.galnelio.osnova.view.widget.postMenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PostMenuView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_PostMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in edit mode, and the cast means this instance must be a PostMenuView.
    if(!isInEditMode() && !injected) {
      injected = true;
      ((PostMenuView_GeneratedInjector)generatedComponent()).injectPostMenuView((PostMenuView) this);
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
