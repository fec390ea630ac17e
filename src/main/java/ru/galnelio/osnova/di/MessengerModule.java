/*
 * Exposes the messenger repository, service and use case to the singleton component by including
 * the nested BindsModule, where each interface is bound to its matching Impl class.
 */
package ru.galnelio.osnova.di;

import dagger.Binds;
import dagger.Module;

import ru.galnelio.osnova.messenger.MessengerRepository;
import ru.galnelio.osnova.messenger.MessengerRepositoryImpl;
import ru.galnelio.osnova.messenger.MessengerService;
import ru.galnelio.osnova.messenger.MessengerServiceImpl;
import ru.galnelio.osnova.messenger.MessengerUseCase;
import ru.galnelio.osnova.messenger.MessengerUseCaseImpl;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {MessengerModule.BindsModule.class})
public final class MessengerModule {
    static {
        new MessengerModule();
    }

    private MessengerModule() {
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public static abstract class BindsModule {
        @Binds
        public abstract MessengerRepository bindMessengerRepository(MessengerRepositoryImpl impl);

        @Binds
        public abstract MessengerService bindMessengerService(MessengerServiceImpl impl);

        @Binds
        public abstract MessengerUseCase bindMessengerUseCase(MessengerUseCaseImpl impl);
    }
}
