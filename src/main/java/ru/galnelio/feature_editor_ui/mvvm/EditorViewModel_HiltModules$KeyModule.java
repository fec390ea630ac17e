/*
 * Dagger module whose provideEnabled always returns true; the private constructor stops instances
 * being created.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import dagger.Provides;

@dagger.Module
public final class EditorViewModel_HiltModules$KeyModule {
    private EditorViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
