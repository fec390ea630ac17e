/*
 * A Dagger module that binds NicknameEditorViewModel to the ViewModel type, so requests for a
 * ViewModel can receive it.
 */
package ru.galnelio.feature_nickname.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class NicknameEditorViewModel_HiltModules$BindsModule {
  private NicknameEditorViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel bindViewModel(NicknameEditorViewModel viewModel);
}
