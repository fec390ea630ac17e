/*
 * Supplies an UploadFileUseCase to Dagger by calling uploadFileUseCase on the held
 * EditorScreenModule each time get runs, passing that value through Preconditions.d before
 * returning it.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_andropov.usecase.UploadFileUseCase;

public final class EditorScreenModule_ProvideUploadMediaUseCaseFactory implements Factory<UploadFileUseCase> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideUploadMediaUseCaseFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public UploadFileUseCase get() {
    return provideUploadMediaUseCase(module);
  }

  public static EditorScreenModule_ProvideUploadMediaUseCaseFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideUploadMediaUseCaseFactory(module);
  }

  /**
   * Static so code that already holds a module can get the use case without a factory object; get
   * reaches the module through this same method.
   */
  public static UploadFileUseCase provideUploadMediaUseCase(EditorScreenModule instance) {
    return Preconditions.d(instance.uploadFileUseCase());
  }
}
