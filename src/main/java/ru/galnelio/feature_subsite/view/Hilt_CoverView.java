package ru.galnelio.feature_subsite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class for CoverView. It owns the Hilt component manager that the view's injection goes
 * through.
 */
public abstract class Hilt_CoverView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection is skipped in the layout editor, so injected fields stay unset there. The flag
    // blocks a second injection, and the cast requires this object to be a CoverView.
    if (!isInEditMode() && !injected) {
      injected = true;
      ((CoverView_GeneratedInjector) generatedComponent()).inject((CoverView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // The manager is created on first access and reused after that, so every caller gets the same
    // component.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager;
  }
}
