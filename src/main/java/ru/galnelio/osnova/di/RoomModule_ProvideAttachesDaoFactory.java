/*
 * Gets the AttachesDao for the given AppDatabase from RoomModule.instance and returns it through
 * Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.AttachesDao;

public final class RoomModule_ProvideAttachesDaoFactory implements Provider {
  public static AttachesDao provideAttachesDao(AppDatabase room) {
    return Preconditions.c(RoomModule.instance.getAttachesDao(room));
  }
}
