package ru.galnelio.osnova.di;

import dagger.Module;

/**
 * It includes only an empty binds interface, so it adds no bindings.
 */
@Module(includes = {StatisticsModule.Binds.class})
public final class StatisticsModule {

    @Module
    public interface Binds {
    }
}
