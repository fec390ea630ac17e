/*
 * Injection hook whose implementation fills in a MediaView's injected members.
 */
package ru.galnelio.osnova.view.widget.media;

public interface MediaView_GeneratedInjector {
  void injectMediaView(MediaView mediaView);
}
