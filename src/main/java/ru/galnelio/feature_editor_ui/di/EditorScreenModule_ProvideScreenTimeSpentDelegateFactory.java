/*
 * Returns the ScreenTimeSpentDelegate built by the module's screenTimeSpentDelegate method, passed
 * through Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

/**
 * Supplies ScreenTimeSpentDelegate from the stored module. The static method serves callers that
 * already hold a module.
 */
public final class EditorScreenModule_ProvideScreenTimeSpentDelegateFactory implements Factory<ScreenTimeSpentDelegate> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideScreenTimeSpentDelegateFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public ScreenTimeSpentDelegate get() {
    // Nothing is cached in this factory, so each call reaches the module; whether the same
    // delegate comes back depends on the module.
    return provideScreenTimeSpentDelegate(module);
  }

  /**
   * create needs only the module, as the module method takes no arguments.
   */
  public static EditorScreenModule_ProvideScreenTimeSpentDelegateFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideScreenTimeSpentDelegateFactory(module);
  }

  public static ScreenTimeSpentDelegate provideScreenTimeSpentDelegate(EditorScreenModule instance) {
    return Preconditions.d(instance.screenTimeSpentDelegate());
  }
}
