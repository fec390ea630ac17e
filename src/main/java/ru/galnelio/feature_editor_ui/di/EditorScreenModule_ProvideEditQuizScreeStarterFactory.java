/*
 * Builds an EditQuizScreenStarter by passing an EditQuizViewModel.Factory into the module's
 * editQuizScreenStarter method. create stores the module and the provider without resolving
 * anything. Each get() then pulls a value from the provider and hands both to the static method,
 * which returns the module's result through Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel;

/**
 * Supplies EditQuizScreenStarter from the stored module and view model factory provider. Callers
 * that already hold both use the static method below.
 */
public final class EditorScreenModule_ProvideEditQuizScreeStarterFactory implements Factory<EditQuizScreenStarter> {
  private final EditorScreenModule module;

  private final Provider<EditQuizViewModel.Factory> editQuizViewModelFactoryProvider;

  private EditorScreenModule_ProvideEditQuizScreeStarterFactory(EditorScreenModule module,
      Provider<EditQuizViewModel.Factory> editQuizViewModelFactoryProvider) {
    this.module = module;
    this.editQuizViewModelFactoryProvider = editQuizViewModelFactoryProvider;
  }

  @Override
  public EditQuizScreenStarter get() {
    // The provider is read on every call, not at creation, so the view model factory is resolved
    // only when a starter is asked for.
    return provideEditQuizScreenStarter(module, editQuizViewModelFactoryProvider.get());
  }

  public static EditorScreenModule_ProvideEditQuizScreeStarterFactory create(
      EditorScreenModule module,
      Provider<EditQuizViewModel.Factory> editQuizViewModelFactoryProvider) {
    return new EditorScreenModule_ProvideEditQuizScreeStarterFactory(module,
        editQuizViewModelFactoryProvider);
  }

  public static EditQuizScreenStarter provideEditQuizScreenStarter(EditorScreenModule instance,
      EditQuizViewModel.Factory editQuizViewModelFactory) {
    return Preconditions.d(instance.editQuizScreenStarter(editQuizViewModelFactory));
  }
}
