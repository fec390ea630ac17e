/*
 * Hilt module for the entry feature that carries no providers itself; it pulls in the nested
 * BindsModule, which maps the entry repository, service and use case interfaces to their Impl
 * classes in the singleton component.
 */
package ru.galnelio.osnova.di;

import dagger.Binds;
import dagger.Module;

import ru.galnelio.osnova.entry.EntryRepository;
import ru.galnelio.osnova.entry.EntryRepositoryImpl;
import ru.galnelio.osnova.entry.EntryService;
import ru.galnelio.osnova.entry.EntryServiceImpl;
import ru.galnelio.osnova.entry.EntryUseCase;
import ru.galnelio.osnova.entry.EntryUseCaseImpl;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {EntryModule.BindsModule.class})
public final class EntryModule {
    static {
        new EntryModule();
    }

    private EntryModule() {
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public static abstract class BindsModule {
        /**
         * Each Impl must be constructible by Dagger, for example through an injectable
         * constructor, or the component fails to compile.
         */
        @Binds
        public abstract EntryRepository bindEntryRepository(EntryRepositoryImpl impl);

        @Binds
        public abstract EntryService bindEntryService(EntryServiceImpl impl);

        @Binds
        public abstract EntryUseCase bindEntryUseCase(EntryUseCaseImpl impl);
    }
}
