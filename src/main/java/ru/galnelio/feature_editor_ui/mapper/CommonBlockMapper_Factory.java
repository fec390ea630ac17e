/*
 * Assembles a CommonBlockMapper from an Android Context and four mappers: AndropovModelMapper,
 * AudioAndropovModelMapper, TelegramAndropovModelMapper and EmbedModelMapper. Each get asks every
 * provider once, in constructor order, and passes the results to newInstance. A new
 * CommonBlockMapper is built on each call, while whether its parts are shared is decided by the
 * providers.
 */
package ru.galnelio.feature_editor_ui.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommonBlockMapper_Factory implements Factory<CommonBlockMapper> {
  /**
   * One provider per constructor argument; none is called until get, so building this factory
   * builds none of its dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AndropovModelMapper> andropovModelMapperProvider;

  private final Provider<AudioAndropovModelMapper> audioAndropovModelMapperProvider;

  private final Provider<TelegramAndropovModelMapper> telegramAndropovModelMapperProvider;

  private final Provider<EmbedModelMapper> embedModelMapperProvider;

  private CommonBlockMapper_Factory(Provider<Context> contextProvider,
      Provider<AndropovModelMapper> andropovModelMapperProvider,
      Provider<AudioAndropovModelMapper> audioAndropovModelMapperProvider,
      Provider<TelegramAndropovModelMapper> telegramAndropovModelMapperProvider,
      Provider<EmbedModelMapper> embedModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.andropovModelMapperProvider = andropovModelMapperProvider;
    this.audioAndropovModelMapperProvider = audioAndropovModelMapperProvider;
    this.telegramAndropovModelMapperProvider = telegramAndropovModelMapperProvider;
    this.embedModelMapperProvider = embedModelMapperProvider;
  }

  @Override
  public CommonBlockMapper get() {
    // Arguments are evaluated left to right, so providers run in the order context, plain, audio,
    // Telegram, embed; an exception from any one stops the build before the constructor runs.
    return newInstance(contextProvider.get(), andropovModelMapperProvider.get(), audioAndropovModelMapperProvider.get(), telegramAndropovModelMapperProvider.get(), embedModelMapperProvider.get());
  }

  public static CommonBlockMapper_Factory create(Provider<Context> contextProvider,
      Provider<AndropovModelMapper> andropovModelMapperProvider,
      Provider<AudioAndropovModelMapper> audioAndropovModelMapperProvider,
      Provider<TelegramAndropovModelMapper> telegramAndropovModelMapperProvider,
      Provider<EmbedModelMapper> embedModelMapperProvider) {
    return new CommonBlockMapper_Factory(contextProvider, andropovModelMapperProvider, audioAndropovModelMapperProvider, telegramAndropovModelMapperProvider, embedModelMapperProvider);
  }

  /**
   * For callers that already hold all five parts; the audio and embed parameters are named
   * differently here, but their positions match the constructor.
   */
  public static CommonBlockMapper newInstance(Context context,
      AndropovModelMapper andropovModelMapper, AudioAndropovModelMapper audioModelMapper,
      TelegramAndropovModelMapper telegramAndropovModelMapper,
      EmbedModelMapper embedAndropovModelMapper) {
    return new CommonBlockMapper(context, andropovModelMapper, audioModelMapper, telegramAndropovModelMapper, embedAndropovModelMapper);
  }
}
