/*
 * Hands the given AppDatabase to RoomModule.instance.getPagingRemoteKeyDao and returns the
 * resulting PagingRemoteKeyDao through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao;

public final class RoomModule_ProvidePagingRemoveKeyDaoFactory implements Provider {
  public static PagingRemoteKeyDao providePagingRemoteKeyDao(AppDatabase room) {
    return Preconditions.c(RoomModule.instance.getPagingRemoteKeyDao(room));
  }
}
