/*
 * Declares the injection entry point that Hilt_CoverView casts its component to.
 */
package ru.galnelio.feature_subsite.view;

public interface CoverView_GeneratedInjector {
  void inject(CoverView coverView);
}
