/*
 * Adapts EditPersonViewModel_Factory to the EditPersonViewModel.Factory interface: create forwards
 * to the delegate's createViewModel, and asProvider exposes one adapter as a Dagger Provider.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EditPersonViewModel_Factory_Impl implements EditPersonViewModel.Factory {
  private final EditPersonViewModel_Factory delegateFactory;

  EditPersonViewModel_Factory_Impl(EditPersonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditPersonViewModel create() {
    return delegateFactory.createViewModel();
  }

  public static Provider<EditPersonViewModel.Factory> asProvider(
      EditPersonViewModel_Factory delegateFactory) {
    // Builds one adapter around the given delegate and passes it to InstanceFactory.a, whose
    // result is returned.
    return InstanceFactory.a(new EditPersonViewModel_Factory_Impl(delegateFactory));
  }
}
