/*
 * Fetches the AchievementDao for the given AppDatabase from the shared RoomModule.instance and
 * returns it through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.achievements.AchievementDao;

public final class RoomModule_ProvideAchievementDaoFactory implements Provider {
    public static AchievementDao provideAchievementDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getAchievementDao(room)
        );
    }
}
