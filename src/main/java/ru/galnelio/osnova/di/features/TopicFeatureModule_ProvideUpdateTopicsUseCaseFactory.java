/*
 * Supplies an UpdateTopicsUseCase that the companion object of TopicFeatureModule builds from a
 * TopicRepository and a CoroutineDispatcher. Because the provider method lives on the companion,
 * no module instance is stored. get() resolves the repository first and then the dispatcher.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.domain_topic.TopicRepository;
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase;

public final class TopicFeatureModule_ProvideUpdateTopicsUseCaseFactory implements Provider<UpdateTopicsUseCase> {
  private final Provider<TopicRepository> repository;

  private final Provider<CoroutineDispatcher> ioDispatcher;

  public TopicFeatureModule_ProvideUpdateTopicsUseCaseFactory(Provider<TopicRepository> repository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.repository = repository;
    this.ioDispatcher = ioDispatcher;
  }

  @Override
  public UpdateTopicsUseCase get() {
    return provideUpdateTopicsUseCase(repository.get(), ioDispatcher.get());
  }

  public static UpdateTopicsUseCase provideUpdateTopicsUseCase(TopicRepository repository,
      CoroutineDispatcher ioDispatcher) {
    // A null use case from the companion throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(TopicFeatureModule.Companion.provideUpdateTopicsUseCase(repository, ioDispatcher));
  }
}
