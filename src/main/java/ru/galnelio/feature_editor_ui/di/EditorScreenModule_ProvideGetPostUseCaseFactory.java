/*
 * Builds a GetEditorPostUseCase by passing a CommonBlockMapper into the module's
 * getEditorPostUseCase method. create stores the module and the mapper provider. Each get() reads
 * a mapper from the provider, then the static method calls the module and returns its result
 * through Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mapper.CommonBlockMapper;
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase;

public final class EditorScreenModule_ProvideGetPostUseCaseFactory implements Factory<GetEditorPostUseCase> {
  private final EditorScreenModule module;

  private final Provider<CommonBlockMapper> mapperProvider;

  private EditorScreenModule_ProvideGetPostUseCaseFactory(EditorScreenModule module,
      Provider<CommonBlockMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetEditorPostUseCase get() {
    // The mapper is taken from the provider on every call, so it is resolved only when a use case
    // is requested.
    return provideGetPostUseCase(module, mapperProvider.get());
  }

  public static EditorScreenModule_ProvideGetPostUseCaseFactory create(EditorScreenModule module,
      Provider<CommonBlockMapper> mapperProvider) {
    return new EditorScreenModule_ProvideGetPostUseCaseFactory(module, mapperProvider);
  }

  public static GetEditorPostUseCase provideGetPostUseCase(EditorScreenModule instance,
      CommonBlockMapper mapper) {
    return Preconditions.d(instance.getEditorPostUseCase(mapper));
  }
}
