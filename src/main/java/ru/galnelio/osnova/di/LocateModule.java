package ru.galnelio.osnova.di;

import dagger.Module;

/**
 * The included binds module is empty, so this module contributes no bindings.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {LocateModule.BindsModule.class})
public final class LocateModule {
    static {
        new LocateModule();
    }

    private LocateModule() {
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface BindsModule {
    }
}
