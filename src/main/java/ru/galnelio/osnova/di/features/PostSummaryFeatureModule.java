package ru.galnelio.osnova.di.features;

import dagger.Module;

/**
 * It only includes an empty binds interface, so it contributes no bindings.
 */
@Module(includes = {PostSummaryFeatureModule.BindsModule.class})
public final class PostSummaryFeatureModule {
    static {
        new PostSummaryFeatureModule();
    }

    private PostSummaryFeatureModule() {
    }

    @Module
    public interface BindsModule {
    }
}
