/*
 * Dagger module that satisfies requests for ViewModel with an EditButtonViewModel through an
 * abstract @Binds method.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditButtonViewModel_HiltModules$BindsModule {
    private EditButtonViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(EditButtonViewModel editButtonViewModel);
}
