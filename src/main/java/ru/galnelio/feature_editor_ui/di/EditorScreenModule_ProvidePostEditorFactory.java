/*
 * Supplies the PostEditor from the module's postEditor method via Preconditions.d, calling the
 * module again on every get().
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.post.PostEditor;

public final class EditorScreenModule_ProvidePostEditorFactory implements Factory<PostEditor> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvidePostEditorFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public PostEditor get() {
    return providePostEditor(module);
  }

  public static EditorScreenModule_ProvidePostEditorFactory create(EditorScreenModule module) {
    return new EditorScreenModule_ProvidePostEditorFactory(module);
  }

  /**
   * Static path shared by get() and by callers that already hold a module.
   */
  public static PostEditor providePostEditor(EditorScreenModule instance) {
    return Preconditions.d(instance.postEditor());
  }
}
