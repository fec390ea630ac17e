package ru.galnelio.osnova.view.widget.blocks;

import dagger.MembersInjector;

import ru.galnelio.osnova.modules.music.MusicConnection;

public final class AudioBlockView_MembersInjector implements MembersInjector<AudioBlockView> {
  /**
   * Only stores the reference. Nothing here opens, binds or releases the connection.
   */
  public static void injectMusicConnection(AudioBlockView instance,
      MusicConnection musicConnection) {
    instance.musicConnection = musicConnection;
  }
}
