/*
 * Supplies the database name String from RoomModule.instance. It can be reached through the static
 * method or through get(), which simply delegates to it.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideDatabaseNameFactory implements Provider {
    public static String provideDatabaseName() {
        return Preconditions.c(
                RoomModule.instance.getDatabaseName()
        );
    }

    @Override
    public String get() {
        return provideDatabaseName();
    }
}
