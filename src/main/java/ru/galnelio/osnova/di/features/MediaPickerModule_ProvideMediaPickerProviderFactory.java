/*
 * Supplies a MediaPickerProvider from a Context and a CoroutineDispatcher. Each is resolved from
 * its own provider when get() runs and passed with the stored module to
 * provideMediaPickerProvider. Its output type is the input of the media picker API factory.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_mediapicker.MediaPickerProvider;

public final class MediaPickerModule_ProvideMediaPickerProviderFactory implements Provider<MediaPickerProvider> {
  private final MediaPickerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Which dispatcher arrives is set by the binding behind this provider, not here.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public MediaPickerModule_ProvideMediaPickerProviderFactory(MediaPickerModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * The context is resolved before the dispatcher, which matches the static method's parameter
   * order.
   */
  @Override
  public MediaPickerProvider get() {
    return provideMediaPickerProvider(module, contextProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Can be called directly when the module and both values are already at hand, bypassing the
   * stored providers.
   */
  public static MediaPickerProvider provideMediaPickerProvider(MediaPickerModule instance,
      Context context, CoroutineDispatcher coroutineDispatcher) {
    return Preconditions.c(instance.provideMediaPickerProvider(context, coroutineDispatcher));
  }
}
