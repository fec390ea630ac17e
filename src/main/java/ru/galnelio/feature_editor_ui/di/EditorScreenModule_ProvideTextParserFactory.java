/*
 * Supplies the TextParser from the module's textParser method via Preconditions.d, calling the
 * module on every get().
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_text_parser_api.TextParser;

public final class EditorScreenModule_ProvideTextParserFactory implements Factory<TextParser> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideTextParserFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public TextParser get() {
    return provideTextParser(module);
  }

  public static EditorScreenModule_ProvideTextParserFactory create(EditorScreenModule module) {
    return new EditorScreenModule_ProvideTextParserFactory(module);
  }

  /**
   * Used by get() with the stored module, and directly by callers that already hold one.
   */
  public static TextParser provideTextParser(EditorScreenModule instance) {
    return Preconditions.d(instance.textParser());
  }
}
