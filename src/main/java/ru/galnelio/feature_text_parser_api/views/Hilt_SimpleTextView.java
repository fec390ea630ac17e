/*
 * Base for SimpleTextView that injects its dependencies from the constructor through a view
 * component manager created on first use. The constructor calls generatedComponent, which builds
 * the manager, then casts the component to SimpleTextView_GeneratedInjector and injects this view.
 * Because of that cast, every concrete subclass must be a SimpleTextView.
 */
package ru.galnelio.feature_text_parser_api.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SimpleTextView extends AppCompatTextView implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_SimpleTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Skipped in the layout editor; the flag stops a second injection.
    if (!isInEditMode() && !injected) {
      injected = true;
      ((SimpleTextView_GeneratedInjector) generatedComponent()).inject((SimpleTextView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager;
  }
}
