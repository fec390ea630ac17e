/*
 * Binds the comments repository, service and use case interfaces to their implementations in the
 * app-wide singleton component, through a nested abstract module that the outer module pulls in
 * via includes.
 */
package ru.galnelio.osnova.di;

import dagger.Binds;
import dagger.Module;

import ru.galnelio.osnova.comments.CommentsRepository;
import ru.galnelio.osnova.comments.CommentsRepositoryImpl;
import ru.galnelio.osnova.comments.CommentsService;
import ru.galnelio.osnova.comments.CommentsServiceImpl;
import ru.galnelio.osnova.comments.CommentsUseCase;
import ru.galnelio.osnova.comments.CommentsUseCaseImpl;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {CommentsModule.BindsModule.class})
public final class CommentsModule {
    // The private constructor keeps the outer module from being instantiated; it holds no bindings
    // of its own.
    private CommentsModule() {
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public static abstract class BindsModule {
        /**
         * Each binding is unscoped here, so Dagger must be able to construct the implementation
         * itself.
         */
        @Binds
        public abstract CommentsRepository bindCommentsRepository(CommentsRepositoryImpl impl);

        @Binds
        public abstract CommentsService bindCommentsService(CommentsServiceImpl impl);

        @Binds
        public abstract CommentsUseCase bindCommentsUseCase(CommentsUseCaseImpl impl);
    }
}
