/*
 * Base view for OsnovaToolbar that, outside the layout editor, resolves its Hilt component once at
 * construction and casts it to the toolbar injector, which has no members to inject. Either
 * accessor creates the component manager lazily, and later calls reuse it.
 */
package ru.galnelio.osnova.view.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OsnovaToolbar extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  /**
   * Only a context-and-attrs constructor exists, so callers must pass an AttributeSet argument.
   */
  public Hilt_OsnovaToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In edit mode the component is never requested, so preview rendering does not depend on it.
    if(!isInEditMode() && !injected) {
      injected = true;
      // The injector declares no members, so only the component is resolved.
      ((OsnovaToolbar_GeneratedInjector)generatedComponent()).getClass();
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
