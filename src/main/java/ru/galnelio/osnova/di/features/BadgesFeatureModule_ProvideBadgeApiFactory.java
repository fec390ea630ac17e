/*
 * Supplies the BadgeApi by taking a CoroutineScope and an UpdateBadgesUseCase from their providers
 * and passing them to the held BadgesFeatureModule instance. get() resolves both providers each
 * time it runs, and the static provideBadgeApi takes ready objects, so code holding them can build
 * the API without going through providers.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_badges.BadgeApi;
import ru.galnelio.feature_badges_impl.usecase.UpdateBadgesUseCase;

public final class BadgesFeatureModule_ProvideBadgeApiFactory implements Factory<BadgeApi> {
  private final BadgesFeatureModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UpdateBadgesUseCase> updateBadgesUseCaseProvider;

  public BadgesFeatureModule_ProvideBadgeApiFactory(BadgesFeatureModule module,
      Provider<CoroutineScope> scopeProvider,
      Provider<UpdateBadgesUseCase> updateBadgesUseCaseProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.updateBadgesUseCaseProvider = updateBadgesUseCaseProvider;
  }

  @Override
  public BadgeApi get() {
    // The scope is fetched before the use case, matching the parameter order of provideBadgeApi,
    // and neither value is kept after the call.
    return provideBadgeApi(module, scopeProvider.get(), updateBadgesUseCaseProvider.get());
  }

  public static BadgeApi provideBadgeApi(BadgesFeatureModule module, CoroutineScope scope,
      UpdateBadgesUseCase updateBadgesUseCase) {
    return Preconditions.d(module.provideBadgeApi(scope, updateBadgesUseCase));
  }
}
