/*
 * Binds UserService and UserUseCase to their Impl classes for the singleton component through the
 * nested BindsModule; the outer class only holds the includes list.
 */
package ru.galnelio.osnova.di;

import dagger.Binds;
import dagger.Module;

import ru.galnelio.osnova.user.UserService;
import ru.galnelio.osnova.user.UserServiceImpl;
import ru.galnelio.osnova.user.UserUseCase;
import ru.galnelio.osnova.user.UserUseCaseImpl;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {UserModule.BindsModule.class})
public final class UserModule {
    static {
        new UserModule();
    }

    private UserModule() {
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public static abstract class BindsModule {
        /**
         * A request for UserService is served by UserServiceImpl, so injectors never see the
         * concrete type.
         */
        @Binds
        public abstract UserService bindUserService(UserServiceImpl impl);

        @Binds
        public abstract UserUseCase bindUserUseCase(UserUseCaseImpl impl);
    }
}
