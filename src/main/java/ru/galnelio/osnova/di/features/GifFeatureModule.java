/*
 * Assembles the GIF feature for the singleton component: the nested BindsModule maps local and
 * remote data sources and the repository to their implementations, and the outer module supplies
 * the API key factory.
 */
package ru.galnelio.osnova.di.features;

import ru.galnelio.domain_gif.GifRepository;
import ru.galnelio.osnova.datasource.gif.GifRemoteDataSource;
import ru.galnelio.osnova.datasource.gif.GifLocalDataSource;
import dagger.Binds;
import ru.galnelio.data_gif.GifRepositoryImpl;
import ru.galnelio.osnova.datasource.gif.GifRemoteDataSourceImpl;
import ru.galnelio.osnova.datasource.gif.GifLocalDataSourceImpl;
import dagger.Module;
import dagger.Provides;

import ru.galnelio.data_gif.factory.GifApiKeyFactory;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {GifFeatureModule.BindsModule.class})
public final class GifFeatureModule {

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface BindsModule {
        @Binds
        GifLocalDataSource bindGifLocalDataSource(GifLocalDataSourceImpl impl);

        @Binds
        GifRemoteDataSource bindGifRemoteDataSource(GifRemoteDataSourceImpl impl);

        /**
         * GifRepositoryImpl, like the other Impl classes here, must be constructible by Dagger for
         * this binding to compile.
         */
        @Binds
        GifRepository bindGifRepository(GifRepositoryImpl impl);
    }

    // There is no scope annotation, so each request gets a new DefaultGifApiKeyFactory.
    @Provides
    public final GifApiKeyFactory provideGifApiKeyFactory() {
        return new DefaultGifApiKeyFactory();
    }
}
