/*
 * Tells registered listeners when the app goes to the background and when it comes back, judged
 * from activity pause and resume callbacks. A pause schedules a background notice 500 ms later. A
 * resume within that time cancels it, so moving between activities does not count as leaving. The
 * manager registers itself with the application when built.
 */
package ru.galnelio.osnova.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import ru.galnelio.osnova.BaseApplication
import timber.log.Timber

class BackgroundManager(application: BaseApplication) :
    Application.ActivityLifecycleCallbacks {

    private val listeners = arrayListOf<Listener>()
    /**
     * Starts true, so the first resume after creation reports foreground.
     */
    private var background = true

    /**
     * The no-argument Handler uses the looper of the creating thread, so the delayed runnable runs
     * there.
     */
    private val handler = Handler()
    private var pendingHide: Runnable? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        // Only one hide may be pending; repeated pauses before it runs do not stack further
        // delays.
        if (!background && pendingHide == null) {
            pendingHide = Runnable {
                background = true
                listeners.forEach {
                    try {
                        it.onBecameBackground()
                    } catch (e: Exception) {
                        e.toString().LOG()
                    }
                }
                "onBecameBackground".LOG()
            }.also {
                handler.postDelayed(it, 500)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Cancels the pending hide, so a pause then resume within 500 ms sends no notice at all.
        pendingHide?.let {
            handler.removeCallbacks(it)
            pendingHide = null
        }

        if (background) {
            background = false
            listeners.forEach {
                try {
                    it.onBecameForeground()
                } catch (e: Exception) {
                    e.toString().LOG()
                }
            }
            "onBecameForeground".LOG()
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * No duplicate check; a listener added twice is notified twice.
     */
    fun register(listener: Listener) {
        listeners.add(listener)
    }

    interface Listener {
        fun onBecameBackground()

        fun onBecameForeground()
    }

    companion object {
        var instance: BackgroundManager? = null

        /**
         * The app's one manager; it follows the application's activities from here on.
         */
        fun createInstance(application: BaseApplication): BackgroundManager =
            BackgroundManager(application).also { instance = it }
    }

}
