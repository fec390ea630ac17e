/*
 * Dagger module with one provider that always returns true; the private constructor blocks outside
 * instantiation.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

import dagger.Module;
import dagger.Provides;

@Module
public final class EditQuizViewModel_HiltModules$KeyModule {
    private EditQuizViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provide() {
        return true;
    }
}
