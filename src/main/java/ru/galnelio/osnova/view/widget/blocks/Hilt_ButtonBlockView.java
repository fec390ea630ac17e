package ru.galnelio.osnova.view.widget.blocks;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ru.galnelio.osnova.view.widget.blocks.base.BlockView;

/**
 * Block view base that exposes a Hilt component manager, built lazily on first request.
 */
public abstract class Hilt_ButtonBlockView<T> extends BlockView<T> implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_ButtonBlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped in the layout editor, so injected fields stay unset there. The flag
    // blocks a second injection, and the cast requires this object to be a ButtonBlockView.
    if (!isInEditMode() && !injected) {
      injected = true;
      ((ButtonBlockView_GeneratedInjector) generatedComponent()).inject((ButtonBlockView) this);
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // The manager is built on the first call to either accessor and reused after that, so both
    // return the same one.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager.generatedComponent();
  }
}
