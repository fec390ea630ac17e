/*
 * Binds AudioPlayer to AudioPlayerImpl in the singleton component, so any AudioPlayer injection
 * receives that implementation.
 */
package ru.galnelio.osnova.di.impl.editor;

import dagger.Binds;

import ru.galnelio.feature_editor_ui.player.AudioPlayer;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindAudioPlayerImplSingletonModule {
  private AutoBindAudioPlayerImplSingletonModule() {
  }

  @Binds
  public abstract AudioPlayer binds(AudioPlayerImpl implementation);
}
