/*
 * Dagger module providing the constant true; the private constructor leaves only the static
 * provider.
 */
package ru.galnelio.feature_post_menus.summaryBottomSheet;

import dagger.Provides;

@dagger.Module
public final class PostSummaryViewModel_HiltModules$KeyModule {
    private PostSummaryViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
