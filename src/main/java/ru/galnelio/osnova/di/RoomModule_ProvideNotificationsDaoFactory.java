/*
 * Gets the NotificationsDao for the database parameter, named appDatabase here, from
 * RoomModule.instance and returns it through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.NotificationsDao;

public final class RoomModule_ProvideNotificationsDaoFactory implements Provider {
    public static NotificationsDao provideNotificationsDao(AppDatabase appDatabase) {
        return Preconditions.c(
                RoomModule.instance.getNotificationsDao(appDatabase)
        );
    }
}
