/*
 * Dagger module whose abstract @Binds method exposes PostSummaryViewModel.Factory as an Object
 * binding.
 */
package ru.galnelio.feature_post_menus.summaryBottomSheet;

import dagger.Binds;

@dagger.Module
public abstract class PostSummaryViewModel_HiltModules$BindsModule {
    private PostSummaryViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract Object bindFactory(PostSummaryViewModel.Factory factory);
}
