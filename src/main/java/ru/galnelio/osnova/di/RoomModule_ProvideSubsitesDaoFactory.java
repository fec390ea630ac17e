/*
 * Hands the given AppDatabase to RoomModule.instance.getSubsiteDao and returns the resulting
 * SubsiteDao through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.SubsiteDao;

public final class RoomModule_ProvideSubsitesDaoFactory implements Provider {
    public static SubsiteDao provideSubsiteDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getSubsiteDao(room)
        );
    }
}
