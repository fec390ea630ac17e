/*
 * Adds calls to start and stop playback on top of the on-screen percentage query.
 */
package ru.galnelio.osnova.exoplayer.scroll;

public interface Playable extends PlayableView {
   void startPlayback();

   void stopPlayback();
}
