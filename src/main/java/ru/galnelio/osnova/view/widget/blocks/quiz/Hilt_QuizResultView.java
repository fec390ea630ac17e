/*
 * Base class for QuizResultView that fills its injected fields through Hilt during construction.
 * The constructor takes the component from a ViewComponentManager, casts it to
 * QuizResultView_GeneratedInjector and passes itself, so the object must be a QuizResultView.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_QuizResultView extends LinearLayoutCompat implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_QuizResultView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Layout editor previews skip injection, and the flag stops a second injection of the same
    // object.
    if (!isInEditMode() && !injected) {
      injected = true;
      ((QuizResultView_GeneratedInjector) generatedComponent()).inject((QuizResultView) this);
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The manager is created on the first call and reused on every later call.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager.generatedComponent();
  }
}
