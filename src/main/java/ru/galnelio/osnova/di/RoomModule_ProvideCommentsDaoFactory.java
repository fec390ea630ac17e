/*
 * Gets the CommentsDao for the given AppDatabase from RoomModule.instance and returns it through
 * Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.CommentsDao;

public final class RoomModule_ProvideCommentsDaoFactory implements Provider {
  public static CommentsDao provideCommentsDao(AppDatabase room) {
    return Preconditions.c(RoomModule.instance.getCommentsDao(room));
  }
}
