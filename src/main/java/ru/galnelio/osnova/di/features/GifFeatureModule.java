package ru.galnelio.osnova.di.features;

import dagger.Module;
import dagger.Provides;

import ru.galnelio.data_gif.factory.GifApiKeyFactory;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {GifFeatureModule.BindsModule.class})
public final class GifFeatureModule {

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface BindsModule {
    }

    // There is no scope annotation, so each request gets a new anonymous GifApiKeyFactory
    // implementation.
    @Provides
    public final GifApiKeyFactory provideGifApiKeyFactory() {
        return new GifFeatureModule$provideGifApiKeyFactory$1();
    }
}
