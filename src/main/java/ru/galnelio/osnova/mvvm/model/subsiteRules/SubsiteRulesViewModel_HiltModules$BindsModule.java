/*
 * Dagger module with one abstract binding that supplies a SubsiteRulesViewModel wherever this
 * ViewModel binding is requested.
 */
package ru.galnelio.osnova.mvvm.model.subsiteRules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SubsiteRulesViewModel_HiltModules$BindsModule {
  private SubsiteRulesViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel bindSubsiteRulesViewModel(SubsiteRulesViewModel vm);
}
