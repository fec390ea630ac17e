package ru.galnelio.osnova.di;

import dagger.Module;

/**
 * The included binds module is empty, so this module contributes no bindings.
 */
@Module(includes = {LocateModule.BindsModule.class})
public final class LocateModule {
    static {
        new LocateModule();
    }

    private LocateModule() {
    }

    @Module
    public interface BindsModule {
    }
}
