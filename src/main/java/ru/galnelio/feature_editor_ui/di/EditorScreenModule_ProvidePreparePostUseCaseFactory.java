/*
 * Builds a PreparePostUseCase from two dependencies, a CommonBlockMapper and a
 * NormalizedTextProvider, which the module's preparePostUseCase method receives. create stores the
 * module and both providers without reading them. get() reads the mapper and then the text
 * provider, and the static method passes them on and returns the module's result through
 * Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mapper.CommonBlockMapper;
import ru.galnelio.feature_editor_ui.provider.NormalizedTextProvider;
import ru.galnelio.feature_editor_ui.usecase.PreparePostUseCase;

public final class EditorScreenModule_ProvidePreparePostUseCaseFactory implements Factory<PreparePostUseCase> {
  private final EditorScreenModule module;

  private final Provider<CommonBlockMapper> mapperProvider;

  private final Provider<NormalizedTextProvider> normalizedTextProvider;

  private EditorScreenModule_ProvidePreparePostUseCaseFactory(EditorScreenModule module,
      Provider<CommonBlockMapper> mapperProvider,
      Provider<NormalizedTextProvider> normalizedTextProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.normalizedTextProvider = normalizedTextProvider;
  }

  @Override
  public PreparePostUseCase get() {
    // Both providers are read on each call, so every use case request resolves its own mapper and
    // text provider at that time.
    return providePreparePostUseCase(module, mapperProvider.get(), normalizedTextProvider.get());
  }

  public static EditorScreenModule_ProvidePreparePostUseCaseFactory create(
      EditorScreenModule module, Provider<CommonBlockMapper> mapperProvider,
      Provider<NormalizedTextProvider> normalizedTextProvider) {
    return new EditorScreenModule_ProvidePreparePostUseCaseFactory(module, mapperProvider, normalizedTextProvider);
  }

  public static PreparePostUseCase providePreparePostUseCase(EditorScreenModule instance,
      CommonBlockMapper mapper, NormalizedTextProvider normalizedTextProvider) {
    // Argument order matches the module method: mapper first, then the text provider.
    return Preconditions.d(instance.preparePostUseCase(mapper, normalizedTextProvider));
  }
}
