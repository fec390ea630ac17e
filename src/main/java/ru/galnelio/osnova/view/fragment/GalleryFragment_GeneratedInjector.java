package ru.galnelio.osnova.view.fragment;

/**
 * Hilt_GalleryFragment casts the result of n() to this type before injecting.
 */
public interface GalleryFragment_GeneratedInjector {
  /**
   * Injects the members of the given fragment.
   */
  void injectGalleryFragment(GalleryFragment fragment);
}
