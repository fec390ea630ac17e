/*
 * Hands out the KeywordsDao of an AppDatabase: get() fetches the database from its provider, and
 * the static method asks RoomModule.INSTANCE for that database's DAO.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.KeywordsDao;

public final class RoomModule_ProvideKeywordsDaoFactory implements Factory<KeywordsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideKeywordsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KeywordsDao get() {
    // The database provider is consulted on each call, so the DAO comes from whichever AppDatabase
    // that provider returns.
    return provideKeywordsDao(databaseProvider.get());
  }

  public static KeywordsDao provideKeywordsDao(AppDatabase database) {
    return Preconditions.d(RoomModule.INSTANCE.provideKeywordsDao(database));
  }
}
