/*
 * Returns the CommentsDraftDao for the given AppDatabase, obtained from
 * RoomModule.instance.getCommentsDraftDao and passed through Preconditions.c before it reaches the
 * caller.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;
import ru.galnelio.osnova.db.dao.CommentsDraftDao;

public final class RoomModule_ProvideCommentDraftDaoFactory implements Provider {
    public static CommentsDraftDao provideCommentDraftDao(AppDatabase room) {
        return Preconditions.c(
                RoomModule.instance.getCommentsDraftDao(room)
        );
    }
}
