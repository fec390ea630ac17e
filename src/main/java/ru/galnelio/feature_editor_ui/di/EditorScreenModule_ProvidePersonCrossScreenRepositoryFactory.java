/*
 * Hands out the PersonCrossScreenRepository that the module's personCrossScreenRepository method
 * returns, routed through Preconditions.d. The factory keeps no instance, so whether screens get
 * one shared repository rests on the module, not on this class.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository;

public final class EditorScreenModule_ProvidePersonCrossScreenRepositoryFactory implements Factory<PersonCrossScreenRepository> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvidePersonCrossScreenRepositoryFactory(
      EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public PersonCrossScreenRepository get() {
    return providePersonCrossScreenRepository(module);
  }

  /**
   * Only the module is required, as personCrossScreenRepository takes no arguments.
   */
  public static EditorScreenModule_ProvidePersonCrossScreenRepositoryFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvidePersonCrossScreenRepositoryFactory(module);
  }

  public static PersonCrossScreenRepository providePersonCrossScreenRepository(
      EditorScreenModule instance) {
    return Preconditions.d(instance.personCrossScreenRepository());
  }
}
