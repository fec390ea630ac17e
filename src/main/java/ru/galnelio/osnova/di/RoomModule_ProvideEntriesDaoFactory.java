/*
 * Fetches the EntryDao for the given AppDatabase via RoomModule.instance.getEntryDao and returns
 * the result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.EntryDao;

public final class RoomModule_ProvideEntriesDaoFactory implements Provider {
    public static EntryDao provideEntriesDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getEntryDao(room)
        );
    }
}
