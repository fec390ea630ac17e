/*
 * Dagger module that binds EditorViewModel.Factory under the Object type; the private constructor
 * stops instances being created.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import dagger.Binds;

@dagger.Module
public abstract class EditorViewModel_HiltModules$BindsModule {
    @Binds
    public abstract Object bindFactory(EditorViewModel.Factory factory);

    private EditorViewModel_HiltModules$BindsModule() {
    }
}
