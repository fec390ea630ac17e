/*
 * Reduces the module's editPersonScreenStarter to a static call that takes a view-model factory
 * already made. The component calls it from its edit-person starter getter during each inject.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel;

public final class EditorScreenModule_ProvideEditPersonScreeStarterFactory implements Factory<EditPersonScreenStarter> {
  public static EditPersonScreenStarter create(EditorScreenModule instance,
      EditPersonViewModel.Factory factory) {
    return Preconditions.d(instance.editPersonScreenStarter(factory));
  }
}
