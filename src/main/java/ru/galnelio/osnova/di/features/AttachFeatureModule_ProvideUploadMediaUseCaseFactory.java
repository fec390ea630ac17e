/*
 * Supplies an UploadFileUseCase from a coroutine dispatcher and an AndropovRepository, both
 * resolved from providers on each get(). The static method is named for media upload but calls the
 * module's provideUploadFileUseCase through INSTANCE. A search for either name therefore leads
 * here.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.domain_andropov.AndropovRepository;
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase;

public final class AttachFeatureModule_ProvideUploadMediaUseCaseFactory implements Provider<UploadFileUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AndropovRepository> repositoryProvider;

  public AttachFeatureModule_ProvideUploadMediaUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AndropovRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The dispatcher is fetched before the repository. Nothing is kept between calls, so each call
   * builds through the module again.
   */
  @Override
  public UploadFileUseCase get() {
    return provideUploadMediaUseCase(dispatcherProvider.get(), repositoryProvider.get());
  }

  public static UploadFileUseCase provideUploadMediaUseCase(CoroutineDispatcher dispatcher,
      AndropovRepository repository) {
    // The dispatcher and repository reach the module method unchanged.
    return Preconditions.c(AttachFeatureModule.INSTANCE.provideUploadFileUseCase(dispatcher, repository));
  }
}
