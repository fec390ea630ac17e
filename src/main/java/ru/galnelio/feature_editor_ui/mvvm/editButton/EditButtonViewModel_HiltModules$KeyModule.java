/*
 * Dagger module whose single static @Provides method supplies the boolean true; its constructor is
 * private.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton;

import dagger.Module;
import dagger.Provides;

@Module
public final class EditButtonViewModel_HiltModules$KeyModule {
    private EditButtonViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provide() {
        return true;
    }
}
