package ru.galnelio.osnova.di;

import dagger.Module;

/**
 * It includes only an empty binds interface, so it adds no bindings.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {StatisticsModule.Binds.class})
public final class StatisticsModule {

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface Binds {
    }
}
