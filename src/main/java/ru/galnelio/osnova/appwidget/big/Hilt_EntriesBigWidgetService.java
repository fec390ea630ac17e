/*
 * Base for a RemoteViewsService whose fields Hilt injects in onCreate, before super.onCreate runs.
 * The component comes from a ServiceComponentManager, created lazily on first request under
 * double-checked locking.
 */
package ru.galnelio.osnova.appwidget.big;

import android.widget.RemoteViewsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EntriesBigWidgetService extends RemoteViewsService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps onCreate from injecting twice if it runs again on the same instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ((EntriesBigWidgetService_GeneratedInjector) generatedComponent()).injectEntriesBigWidgetService((EntriesBigWidgetService) this);
    }
    super.onCreate();
  }
}
