/*
 * Gets the TopicDao for the given AppDatabase from RoomModule.instance and returns it through
 * Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.TopicDao;

public final class RoomModule_ProvideTopicDaoFactory implements Provider {
  public static TopicDao provideTopicDao(AppDatabase room) {
    return Preconditions.c(RoomModule.instance.getTopicDao(room));
  }
}
