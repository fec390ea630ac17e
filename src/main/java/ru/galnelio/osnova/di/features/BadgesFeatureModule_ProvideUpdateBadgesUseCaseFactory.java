/*
 * Builds UpdateBadgesUseCase from a coroutine dispatcher and the BadgeRepository by delegating to
 * the module instance passed in.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_badges_impl.repository.BadgeRepository;
import ru.galnelio.feature_badges_impl.usecase.UpdateBadgesUseCase;

public final class BadgesFeatureModule_ProvideUpdateBadgesUseCaseFactory implements Provider<UpdateBadgesUseCase> {
  /**
   * Nothing is cached here, so whether one use case or many exist depends on how often the caller
   * invokes this.
   */
  public static UpdateBadgesUseCase provideUpdateBadgesUseCase(BadgesFeatureModule instance,
      CoroutineDispatcher dispatcher, BadgeRepository badgeRepository) {
    return Preconditions.c(instance.provideUpdateBadgesUseCase(dispatcher, badgeRepository));
  }
}
