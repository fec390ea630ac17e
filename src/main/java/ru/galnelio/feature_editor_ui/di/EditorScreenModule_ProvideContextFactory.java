/*
 * Supplies the module's context() through a provider that the component shares across the file
 * resolver, mappers, editor tools, blocks UI, link parser and edit-person wiring; each get() calls
 * the module again.
 */
package ru.galnelio.feature_editor_ui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorScreenModule_ProvideContextFactory implements Factory<Context> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideContextFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static EditorScreenModule_ProvideContextFactory create(EditorScreenModule module) {
    return new EditorScreenModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(EditorScreenModule instance) {
    return Preconditions.d(instance.context());
  }
}
