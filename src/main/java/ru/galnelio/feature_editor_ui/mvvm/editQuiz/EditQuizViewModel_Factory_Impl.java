/*
 * Adapts EditQuizViewModel_Factory to the EditQuizViewModel.Factory interface: create forwards to
 * the delegate's createViewModel, and asProvider exposes one adapter as a Dagger Provider.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EditQuizViewModel_Factory_Impl implements EditQuizViewModel.Factory {
  private final EditQuizViewModel_Factory delegateFactory;

  EditQuizViewModel_Factory_Impl(EditQuizViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditQuizViewModel create() {
    return delegateFactory.createViewModel();
  }

  public static Provider<EditQuizViewModel.Factory> asProvider(
      EditQuizViewModel_Factory delegateFactory) {
    // Builds one adapter around the given delegate and passes it to InstanceFactory.a, whose
    // result is returned.
    return InstanceFactory.a(new EditQuizViewModel_Factory_Impl(delegateFactory));
  }
}
