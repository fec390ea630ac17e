/*
 * Two static setters place a DebugOverlayInspector and an OsnovaMediaPlayer into a
 * GalleryActivity. No providers are kept, so the caller passes both values and may set them in any
 * order.
 */
package ru.galnelio.osnova.view.activity;

import dagger.MembersInjector;

import ru.galnelio.app_debug_overlay_inspector.DebugOverlayInspector;
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  public static void injectDebugOverlayInspector(GalleryActivity instance, DebugOverlayInspector debugOverlayInspector) {
    instance.debugOverlayInspector = debugOverlayInspector;
  }

  public static void injectOsnovaMediaPlayer(GalleryActivity instance, OsnovaMediaPlayer osnovaMediaPlayer) {
    instance.osnovaMediaPlayer = osnovaMediaPlayer;
  }
}
