package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

/**
 * Factory for ScreenTimeSpentDelegate with no fields. The module reaches it only through the
 * static method.
 */
public final class EditorScreenModule_ProvideScreenTimeSpentDelegateFactory implements Factory<ScreenTimeSpentDelegate> {
  @Override
  public ScreenTimeSpentDelegate get() {
    return provideScreenTimeSpentDelegate(null);
  }

  /**
   * Asks the given module for a delegate on every call and keeps none.
   */
  public static ScreenTimeSpentDelegate provideScreenTimeSpentDelegate(EditorScreenModule instance) {
    return Preconditions.d(instance.screenTimeSpentDelegate());
  }
}
