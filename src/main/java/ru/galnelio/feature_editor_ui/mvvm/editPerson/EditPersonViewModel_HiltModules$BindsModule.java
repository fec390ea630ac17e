/*
 * Dagger module that satisfies requests for ViewModel with an EditPersonViewModel through an
 * abstract @Binds method.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditPersonViewModel_HiltModules$BindsModule {
    private EditPersonViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(EditPersonViewModel editPersonViewModel);
}
