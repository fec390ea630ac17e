/*
 * Gives subclasses an ActivityLifecycleCallbacks whose seven activity callbacks all do nothing and
 * are closed to overriding, so onLifecycleEvent is the only member a subclass must write.
 */
package ru.galnelio.feature_analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class AnalyticsLifecycleCallback : Application.ActivityLifecycleCallbacks {
  abstract fun onLifecycleEvent()

  /**
   * Each callback is final and returns Unit, ignoring the activity and any Bundle it is given.
   */
  final override fun onActivityPaused(activity: Activity) = Unit
  final override fun onActivityStarted(activity: Activity) = Unit
  final override fun onActivityDestroyed(activity: Activity) = Unit
  final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
  final override fun onActivityStopped(activity: Activity) = Unit
  final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
  final override fun onActivityResumed(activity: Activity) = Unit
}
