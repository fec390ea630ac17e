/*
 * Builds the BadgeRepository from four inputs: the app database, a database mapper, a model mapper
 * and the OsnovaMethodsV2.Methods handle. All four are forwarded in that order to the module
 * instance given.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_badges_impl.repository.BadgeRepository;
import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.mapper.BadgeDbMapper;
import ru.galnelio.osnova.mapper.BadgeModelMapper;
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2;

public final class BadgesFeatureModule_ProvideBadgesRepositoryFactory implements Provider<BadgeRepository> {
  /**
   * The database and both mappers come before the methods handle. The caller must resolve each of
   * them before calling, because the class holds nothing.
   */
  public static BadgeRepository provideBadgesRepository(BadgesFeatureModule instance,
      AppDatabase db, BadgeDbMapper badgeDbMapper, BadgeModelMapper badgeModelMapper,
      OsnovaMethodsV2.Methods methods) {
    return Preconditions.c(instance.provideBadgesRepository(db, badgeDbMapper, badgeModelMapper, methods));
  }
}
