/*
 * Adapts the module's applyContentToMediaBlockProvider method to a provider that needs an
 * AndropovModelMapper. The component creates it with the module and the mapper provider. Each
 * get() first pulls a mapper from that provider, then calls the module with it and returns the
 * result after Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper;
import ru.galnelio.feature_editor_ui.provider.ApplyContentToMediaBlockProvider;

public final class EditorScreenModule_ProvideApplyContentToMediaBlockProviderFactory implements Factory<ApplyContentToMediaBlockProvider> {
  private final EditorScreenModule module;

  private final Provider<AndropovModelMapper> andropovModelMapperProvider;

  private EditorScreenModule_ProvideApplyContentToMediaBlockProviderFactory(EditorScreenModule module,
      Provider<AndropovModelMapper> andropovModelMapperProvider) {
    this.module = module;
    this.andropovModelMapperProvider = andropovModelMapperProvider;
  }

  @Override
  public ApplyContentToMediaBlockProvider get() {
    // A mapper is requested on every get(), and this class never stores one between calls.
    return proxyProvideApplyContentToMediaBlockProvider(module, andropovModelMapperProvider.get());
  }

  public static EditorScreenModule_ProvideApplyContentToMediaBlockProviderFactory create(
      EditorScreenModule module, Provider<AndropovModelMapper> andropovModelMapperProvider) {
    return new EditorScreenModule_ProvideApplyContentToMediaBlockProviderFactory(module, andropovModelMapperProvider);
  }

  /**
   * The static form used by get(); a caller already holding a mapper can reach the module without
   * a provider.
   */
  public static ApplyContentToMediaBlockProvider proxyProvideApplyContentToMediaBlockProvider(
      EditorScreenModule instance, AndropovModelMapper andropovModelMapper) {
    return Preconditions.d(instance.applyContentToMediaBlockProvider(andropovModelMapper));
  }
}
