/*
 * Returns the UserAchievementDao for the given AppDatabase, obtained from
 * RoomModule.instance.getUserAchievementDao and passed through Preconditions.c before it reaches
 * the caller.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao;

public final class RoomModule_ProvideUserAchievementDaoFactory implements Provider {
    public static UserAchievementDao provideUserAchievementDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getUserAchievementDao(room)
        );
    }
}
