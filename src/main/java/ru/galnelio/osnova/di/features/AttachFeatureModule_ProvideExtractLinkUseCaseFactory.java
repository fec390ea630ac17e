/*
 * Supplies an ExtractLinkUseCase built from a coroutine dispatcher and the AndropovRepository.
 * get() resolves both providers and passes the values to the static method, which calls the module
 * through INSTANCE. No module reference is stored in the factory.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.domain_andropov.AndropovRepository;
import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase;

public final class AttachFeatureModule_ProvideExtractLinkUseCaseFactory implements Provider<ExtractLinkUseCase> {
  /**
   * Which dispatcher arrives here is decided by the binding behind this provider. The factory only
   * passes it on.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AndropovRepository> andropovRepositoryProvider;

  public AttachFeatureModule_ProvideExtractLinkUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AndropovRepository> andropovRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.andropovRepositoryProvider = andropovRepositoryProvider;
  }

  /**
   * The dispatcher is resolved first, then the repository, and both are fetched again on every
   * call.
   */
  @Override
  public ExtractLinkUseCase get() {
    return provideExtractLinkUseCase(dispatcherProvider.get(), andropovRepositoryProvider.get());
  }
  public static ExtractLinkUseCase provideExtractLinkUseCase(CoroutineDispatcher dispatcher,
      AndropovRepository andropovRepository) {
    // Built through AttachFeatureModule.INSTANCE, so no module instance is passed in.
    return Preconditions.c(AttachFeatureModule.INSTANCE.provideExtractLinkUseCase(dispatcher, andropovRepository));
  }
}
