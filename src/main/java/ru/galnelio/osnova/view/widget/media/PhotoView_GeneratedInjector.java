/*
 * Injection hook whose implementation fills in a PhotoView's injected members.
 */
package ru.galnelio.osnova.view.widget.media;

public interface PhotoView_GeneratedInjector {
  void injectPhotoView(PhotoView photoView);
}
