/*
 * Dagger module installed in the singleton component that binds CommentActionsDelegate to
 * CommentActionsDelegateImpl.
 */
package ru.galnelio.osnova.delegate.commentActions;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindCommentActionsDelegateImplSingletonModule {
    private AutoBindCommentActionsDelegateImplSingletonModule() {
    }

    @Binds
    public abstract CommentActionsDelegate bindCommentActionsDelegate(CommentActionsDelegateImpl impl);
}
