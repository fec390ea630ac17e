/*
 * Lets Dagger supply EditQuizViewModel wherever a ViewModel is bound, through a body-less abstract
 * @Binds method.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditQuizViewModel_HiltModules$BindsModule {
    private EditQuizViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(EditQuizViewModel impl);
}
