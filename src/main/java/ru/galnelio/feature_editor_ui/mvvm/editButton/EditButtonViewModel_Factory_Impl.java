/*
 * Adapts EditButtonViewModel_Factory to the EditButtonViewModel.Factory interface: create forwards
 * to the delegate's createViewModel, and asProvider exposes one adapter as a Dagger Provider.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EditButtonViewModel_Factory_Impl implements EditButtonViewModel.Factory {
  private final EditButtonViewModel_Factory delegateFactory;

  EditButtonViewModel_Factory_Impl(EditButtonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditButtonViewModel create() {
    return delegateFactory.createViewModel();
  }

  public static Provider<EditButtonViewModel.Factory> asProvider(
      EditButtonViewModel_Factory delegateFactory) {
    // Builds one adapter around the given delegate and passes it to InstanceFactory.a, whose
    // result is returned.
    return InstanceFactory.a(new EditButtonViewModel_Factory_Impl(delegateFactory));
  }
}
