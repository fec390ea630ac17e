/*
 * Supplies ApplyContentToAudioBlockProvider objects as a Dagger Factory. Each get call resolves
 * the audio model mapper from the stored provider and builds a new instance through newInstance.
 */
package ru.galnelio.feature_editor_ui.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mapper.AudioAndropovModelMapper;

public final class ApplyContentToAudioBlockProvider_Factory implements Factory<ApplyContentToAudioBlockProvider> {
  private final Provider<AudioAndropovModelMapper> audioAndropovModelMapperProvider;

  private ApplyContentToAudioBlockProvider_Factory(
      Provider<AudioAndropovModelMapper> audioAndropovModelMapperProvider) {
    this.audioAndropovModelMapperProvider = audioAndropovModelMapperProvider;
  }

  @Override
  public ApplyContentToAudioBlockProvider get() {
    return newInstance(audioAndropovModelMapperProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given mapper provider.
   */
  public static ApplyContentToAudioBlockProvider_Factory create(
      Provider<AudioAndropovModelMapper> audioAndropovModelMapperProvider) {
    return new ApplyContentToAudioBlockProvider_Factory(audioAndropovModelMapperProvider);
  }

  /**
   * Builds the object directly from a mapper the caller already holds, without any provider.
   */
  public static ApplyContentToAudioBlockProvider newInstance(
      AudioAndropovModelMapper audioAndropovModelMapper) {
    return new ApplyContentToAudioBlockProvider(audioAndropovModelMapper);
  }
}
