/*
 * Dagger module that binds the view model's Factory into the graph, exposed as Object.
 */
package ru.galnelio.feature_statistics.mvvm.post;

import dagger.Binds;

/**
 * Dagger bindings for the {@link PostStatisticsViewModel} factory.
 */
@dagger.Module
public abstract class PostStatisticsViewModel_HiltModules$BindsModule {

    private PostStatisticsViewModel_HiltModules$BindsModule()
    {
    }

    @Binds
    public abstract Object bindFactory(PostStatisticsViewModel.Factory factory);
}
