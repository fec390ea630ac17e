package ru.galnelio.osnova.di.features;

import dagger.Module;

/**
 * It only includes an empty binds interface, so it contributes no bindings.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {PostSummaryFeatureModule.BindsModule.class})
public final class PostSummaryFeatureModule {
    static {
        new PostSummaryFeatureModule();
    }

    private PostSummaryFeatureModule() {
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface BindsModule {
    }
}
