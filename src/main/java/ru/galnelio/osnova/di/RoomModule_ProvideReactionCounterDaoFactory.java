/*
 * Obtains the ReactionCounterDao for the given AppDatabase from the shared RoomModule.instance and
 * returns it through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.ReactionCounterDao;

public final class RoomModule_ProvideReactionCounterDaoFactory implements Provider {
  public static ReactionCounterDao provideReactionCounterDao(AppDatabase room) {
    return Preconditions.c(RoomModule.instance.getReactionCounterDao(room));
  }
}
