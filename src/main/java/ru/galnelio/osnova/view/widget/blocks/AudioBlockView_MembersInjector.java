/*
 * Gives an AudioBlockView a MusicConnection. Each time injectMembers runs, it takes the connection
 * from the provider passed at construction and assigns it to the view's musicConnection field.
 */
package ru.galnelio.osnova.view.widget.blocks;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.osnova.modules.music.MusicConnection;

public final class AudioBlockView_MembersInjector implements MembersInjector<AudioBlockView> {
  private final Provider<MusicConnection> musicConnectionProvider;

  public AudioBlockView_MembersInjector(Provider<MusicConnection> musicConnectionProvider) {
    this.musicConnectionProvider = musicConnectionProvider;
  }

  @Override
  public void injectMembers(AudioBlockView instance) {
    // Calls get() again for every injection. Whether this returns a shared connection depends on
    // how the provider is bound.
    injectMusicConnection(instance, musicConnectionProvider.get());
  }
  public static void injectMusicConnection(AudioBlockView instance,
      MusicConnection musicConnection) {
    instance.musicConnection = musicConnection;
  }
}
