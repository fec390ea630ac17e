/*
 * Hands out the RatingDao of an AppDatabase: get() fetches the database from its provider, and the
 * static method asks RoomModule.INSTANCE for that database's DAO.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.RatingDao;

public final class RoomModule_ProvideRatingDaoFactory implements Factory<RatingDao> {
  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideRatingDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RatingDao get() {
    // The database provider is consulted on each call, so the DAO comes from whichever AppDatabase
    // that provider returns.
    return provideRatingDao(databaseProvider.get());
  }

  public static RatingDao provideRatingDao(AppDatabase database) {
    return Preconditions.d(RoomModule.INSTANCE.provideRatingDao(database));
  }
}
