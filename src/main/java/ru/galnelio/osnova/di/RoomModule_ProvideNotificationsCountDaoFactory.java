/*
 * Returns the NotificationsCountDao for the given AppDatabase, obtained from
 * RoomModule.instance.getNotificationsCountDao and passed through Preconditions.c before it
 * reaches the caller.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.NotificationsCountDao;

public final class RoomModule_ProvideNotificationsCountDaoFactory implements Provider {
    public static NotificationsCountDao provideNotificationsCountDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getNotificationsCountDao(room)
        );
    }
}
