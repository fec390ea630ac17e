/*
 * Binds MediaOptionsDelegate's interface MediaOpenerDelegate to MediaOpenerDelegateImpl in the
 * singleton component for every injection of it.
 */
package ru.galnelio.osnova.di.impl.editor;

import dagger.Binds;

import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindMediaOpenerDelegateImplSingletonModule {
  private AutoBindMediaOpenerDelegateImplSingletonModule() {
  }

  @Binds
  public abstract MediaOpenerDelegate binds(MediaOpenerDelegateImpl implementation);
}
