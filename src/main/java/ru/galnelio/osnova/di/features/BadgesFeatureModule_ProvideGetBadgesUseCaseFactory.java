/*
 * Builds GetBadgesUseCase from a dispatcher and the BadgeRepository through the module instance
 * passed in, and keeps no fields.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_badges_impl.repository.BadgeRepository;
import ru.galnelio.feature_badges_impl.usecase.GetBadgesUseCase;

public final class BadgesFeatureModule_ProvideGetBadgesUseCaseFactory implements Provider<GetBadgesUseCase> {
  /**
   * Takes the same dispatcher and repository types as the single-badge and update-badges
   * factories.
   */
  public static GetBadgesUseCase provideGetBadgesUseCase(BadgesFeatureModule instance,
      CoroutineDispatcher dispatcher, BadgeRepository badgeRepository) {
    return Preconditions.c(instance.provideGetBadgesUseCase(dispatcher, badgeRepository));
  }
}
