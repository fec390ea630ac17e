/*
 * Obtains the ReactionAssetDao for the given AppDatabase from the shared RoomModule.instance and
 * returns it through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.ReactionAssetDao;

public final class RoomModule_ProvideReactionAssetDaoFactory implements Provider {
  public static ReactionAssetDao provideReactionAssetDao(AppDatabase room) {
    return Preconditions.c(RoomModule.instance.getReactionAssetDao(room));
  }
}
