/*
 * Supplies EditorToolsProvider objects with no dependencies. create returns one shared factory,
 * and get builds a new instance on each call.
 */
package ru.galnelio.feature_editor_ui.provider;

import dagger.internal.Factory;

public final class EditorToolsProvider_Factory implements Factory<EditorToolsProvider> {
  @Override
  public EditorToolsProvider get() {
    return newInstance();
  }

  public static EditorToolsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditorToolsProvider newInstance() {
    return new EditorToolsProvider();
  }

  /**
   * Initialised on first access from create, so the factory is built once and then reused.
   */
  private static final class InstanceHolder {
    static final EditorToolsProvider_Factory INSTANCE = new EditorToolsProvider_Factory();
  }
}
