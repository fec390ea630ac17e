/*
 * Obtains the GifDao for the given AppDatabase from the shared RoomModule.instance and returns it
 * through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.GifDao;

public final class RoomModule_ProvideGifDaoFactory implements Provider {
    public static GifDao provideGifDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getGifDao(room)
        );
    }
}
