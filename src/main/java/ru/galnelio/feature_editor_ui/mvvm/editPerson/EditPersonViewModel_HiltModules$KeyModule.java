/*
 * Dagger module whose single static @Provides method supplies the boolean true; its constructor is
 * private.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson;

import dagger.Module;
import dagger.Provides;

@Module
public final class EditPersonViewModel_HiltModules$KeyModule {
    private EditPersonViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provide() {
        return true;
    }
}
