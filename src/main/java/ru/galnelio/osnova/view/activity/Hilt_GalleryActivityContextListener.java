/*
 * Holds a GalleryActivity and forwards the listener callback a() to that activity's inject(),
 * whose injected flag turns every call after the first into a no-op.
 */
package ru.galnelio.osnova.view.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs the gallery activity's injection once a context is available. */
class Hilt_GalleryActivityContextListener implements OnContextAvailableListener {
  public final GalleryActivity activity;

  public Hilt_GalleryActivityContextListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(ComponentActivity componentActivity) { this.activity.inject(); }
}
