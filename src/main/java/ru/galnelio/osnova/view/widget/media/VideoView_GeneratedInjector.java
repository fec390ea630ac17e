/*
 * Injection hook whose implementation fills in a VideoView's injected members.
 */
package ru.galnelio.osnova.view.widget.media;

public interface VideoView_GeneratedInjector {
  void injectVideoView(VideoView videoView);
}
