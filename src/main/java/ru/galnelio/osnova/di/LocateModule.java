/*
 * Wires location data access for the singleton component: the outer module only includes its
 * nested BindsModule, whose two @Binds methods hand out the local and remote data source
 * implementations.
 */
package ru.galnelio.osnova.di;

import ru.galnelio.osnova.datasource.locate.LocateRemoteDataSource;
import ru.galnelio.osnova.datasource.locate.LocateLocalDataSource;
import dagger.Binds;
import ru.galnelio.osnova.datasource.locate.LocateRemoteDataSourceImpl;
import ru.galnelio.osnova.datasource.locate.LocateLocalDataSourceImpl;
import dagger.Module;

/**
 * Its bindings (the locate data sources) live in the nested BindsModule.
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
        @Binds
        LocateLocalDataSource bindLocateLocalDataSource(LocateLocalDataSourceImpl impl);

        @Binds
        LocateRemoteDataSource bindLocateRemoteDataSource(LocateRemoteDataSourceImpl impl);
    }
}
