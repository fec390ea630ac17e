/*
 * Holds a Hilt_OsnovaActivity and forwards the listener callback a() to its inject(), which
 * dispatches to any subclass override and acts only on its first run.
 */
package ru.galnelio.osnova.view.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs the activity's injection once a context is available. */
class Hilt_OsnovaActivityContextListener implements OnContextAvailableListener {
  public final Hilt_OsnovaActivity activity;

  public Hilt_OsnovaActivityContextListener(Hilt_OsnovaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(ComponentActivity componentActivity) { this.activity.inject(); }
}
