package ru.galnelio.feature_statistics.mvvm.post;

import dagger.Provides;

/**
 * Dagger module providing the key flag of {@link PostStatisticsViewModel}.
 */
@dagger.Module
public final class PostStatisticsViewModel_HiltModules$KeyModule {

    private PostStatisticsViewModel_HiltModules$KeyModule()
    {
    }

    /**
     * Always returns true, so only the presence of this binding carries information.
     */
    @Provides
    public static boolean provideFlag()
    {
        return true;
    }
}
