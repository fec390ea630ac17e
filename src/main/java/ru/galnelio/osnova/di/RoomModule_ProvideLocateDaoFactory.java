/*
 * Asks RoomModule.instance for the LocateDao belonging to the given AppDatabase and returns that
 * result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.LocateDao;

public final class RoomModule_ProvideLocateDaoFactory implements Provider {
    public static LocateDao provideLocateDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getLocateDao(room)
        );
    }
}
