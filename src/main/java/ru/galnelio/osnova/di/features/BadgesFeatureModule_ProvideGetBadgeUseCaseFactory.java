/*
 * Builds GetBadgeUseCase from a coroutine dispatcher and the BadgeRepository by calling the module
 * instance passed in. Its inputs match those of the get-badges and update-badges factories, which
 * take the same two types.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_badges_impl.repository.BadgeRepository;
import ru.galnelio.feature_badges_impl.usecase.GetBadgeUseCase;

public final class BadgesFeatureModule_ProvideGetBadgeUseCaseFactory implements Provider<GetBadgeUseCase> {
  public static GetBadgeUseCase provideGetBadgeUseCase(BadgesFeatureModule instance,
      CoroutineDispatcher dispatcher, BadgeRepository badgeRepository) {
    return Preconditions.c(instance.provideGetBadgeUseCase(dispatcher, badgeRepository));
  }
}
