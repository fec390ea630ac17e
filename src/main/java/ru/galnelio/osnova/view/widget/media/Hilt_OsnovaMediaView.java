package ru.galnelio.osnova.view.widget.media;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Only a Context constructor is provided; it injects nothing, leaving injected false.
 */
public abstract class Hilt_OsnovaMediaView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_OsnovaMediaView(Context context) {
    super(context);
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
