/*
 * Builds ChangeBadgeUseCase from a coroutine dispatcher, the API client, Auth and the subsites
 * repository, passed in that order to the module instance given. Unlike the get and update badge
 * use cases in this package, it takes no BadgeRepository.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_badges_impl.usecase.ChangeBadgeUseCase;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.sdk.API;
import ru.galnelio.osnova.storage.SubsitesRepo;

public final class BadgesFeatureModule_ProvideChangeBadgeUseCaseFactory implements Provider<ChangeBadgeUseCase> {
  public static ChangeBadgeUseCase provideChangeBadgeUseCase(BadgesFeatureModule instance,
      CoroutineDispatcher dispatcher, API api, Auth auth, SubsitesRepo subsitesRepo) {
    return Preconditions.c(instance.provideChangeBadgeUseCase(dispatcher, api, auth, subsitesRepo));
  }
}
