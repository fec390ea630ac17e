/*
 * Reduces the module's editButtonScreenStarter to a static call that takes a view-model factory
 * already made. The component calls it from its edit-button starter getter during each inject.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel;

public final class EditorScreenModule_ProvideEditButtonScreeStarterFactory implements Factory<EditButtonScreenStarter> {
  public static EditButtonScreenStarter create(EditorScreenModule instance,
      EditButtonViewModel.Factory factory) {
    return Preconditions.d(instance.editButtonScreenStarter(factory));
  }
}
