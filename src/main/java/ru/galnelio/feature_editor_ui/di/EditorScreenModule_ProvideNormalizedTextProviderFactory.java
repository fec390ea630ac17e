/*
 * Supplies the NormalizedTextProvider from the module's normalizedTextProvider method, returned
 * through Preconditions.d. Each get() repeats that call because the factory keeps only the module.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.provider.NormalizedTextProvider;

public final class EditorScreenModule_ProvideNormalizedTextProviderFactory implements Factory<NormalizedTextProvider> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideNormalizedTextProviderFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public NormalizedTextProvider get() {
    return provideNormalizedTextProvider(module);
  }

  public static EditorScreenModule_ProvideNormalizedTextProviderFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideNormalizedTextProviderFactory(module);
  }

  /**
   * Static route used by get(), and open to callers that already hold a module and want no
   * factory.
   */
  public static NormalizedTextProvider provideNormalizedTextProvider(EditorScreenModule instance) {
    return Preconditions.d(instance.normalizedTextProvider());
  }
}
