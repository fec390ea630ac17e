/*
 * Asks the shared RoomModule.instance for the BookmarksDao of the given AppDatabase and returns
 * that result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.BookmarksDao;

public final class RoomModule_ProvideBookmarksDaoFactory implements Provider {
    public static BookmarksDao provideBookmarksDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getBookmarksDao(room)
        );
    }
}
