/*
 * Returns the SearchHistoryDao for the given AppDatabase, obtained from
 * RoomModule.instance.getSearchHistoryDao and passed through Preconditions.c before it reaches the
 * caller.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.SearchHistoryDao;

public final class RoomModule_ProvideSearchHistoryDaoFactory implements Provider {
    public static SearchHistoryDao provideSearchHistoryDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getSearchHistoryDao(room)
        );
    }
}
