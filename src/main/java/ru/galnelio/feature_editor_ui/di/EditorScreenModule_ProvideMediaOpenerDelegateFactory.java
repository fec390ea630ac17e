/*
 * Yields the MediaOpenerDelegate from the module's mediaOpenerDelegate method, passed through
 * Preconditions.d. The factory caches nothing, so get() calls the module each time.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate;

public final class EditorScreenModule_ProvideMediaOpenerDelegateFactory implements Factory<MediaOpenerDelegate> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideMediaOpenerDelegateFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public MediaOpenerDelegate get() {
    return provideMediaOpenerDelegate(module);
  }

  public static EditorScreenModule_ProvideMediaOpenerDelegateFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideMediaOpenerDelegateFactory(module);
  }

  /**
   * get() routes through this with its stored module; callers that already hold a module can call
   * it directly.
   */
  public static MediaOpenerDelegate provideMediaOpenerDelegate(EditorScreenModule instance) {
    return Preconditions.d(instance.mediaOpenerDelegate());
  }
}
