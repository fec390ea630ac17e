/*
 * Base for an app widget provider that injects its fields through Hilt on the first broadcast,
 * before passing the broadcast to the superclass. The volatile flag and the lock make concurrent
 * first calls inject only once.
 */
package ru.galnelio.osnova.appwidget.small;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_EntriesSmallWidgetProvider extends AppWidgetProvider {
  public volatile boolean injected = false;

  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (componentLock) {
        if (!injected) {
          ((EntriesSmallWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectEntriesSmallWidgetProvider((EntriesSmallWidgetProvider) this
              );
          injected = true;
        }
      }
    }
    super.onReceive(context, intent);
  }
}
