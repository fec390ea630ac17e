/*
 * Fetches the MessengerDao for the given AppDatabase from the shared RoomModule.instance and
 * returns it through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.MessengerDao;

public final class RoomModule_ProvideMessengerDaoFactory implements Provider {
    public static MessengerDao provideMessengerDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getMessengerDao(room)
        );
    }
}
