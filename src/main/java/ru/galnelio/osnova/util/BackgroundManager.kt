package ru.galnelio.osnova.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import ru.galnelio.osnova.BackgroundListener
import ru.galnelio.osnova.BaseApplication
import timber.log.Timber

/**
 * Registers itself on construction. Handler() binds to the constructing thread's looper, so build
 * this on a thread with one.
 */
class BackgroundManager(application: BaseApplication) :
    Application.ActivityLifecycleCallbacks {

    private val listeners = arrayListOf<Listener>()
    /**
     * Starts true so the first resume counts as coming to the foreground.
     */
    private var background = true

    private val handler = Handler()
    private var pendingHide: Runnable? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        // The hide is delayed 500 ms so a resume during an activity switch cancels it. The null
        // check keeps a second pause from scheduling it twice.
        if (!background && pendingHide == null) {
            pendingHide = Runnable {
                background = true
                listeners.forEach {
                    try {
                        // Listeners of other types are skipped here.
                        if (it is BackgroundListener) {
                            Timber.i("TAG_APPLICATION").a("backgroundListener onBecameBackground")
                            it.app.webSocketIO.disconnect()
                        }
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
        pendingHide?.let {
            handler.removeCallbacks(it)
            pendingHide = null
        }

        if (background) {
            background = false
            listeners.forEach {
                try {
                    // Listeners of any other type throw here; the catch only logs it.
                    val listener = it as BackgroundListener
                    Timber.i("TAG_APPLICATION")
                        .a("backgroundListener onBecameForeground")
                    listener.app.webSocketIO.connect()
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

    interface Listener

    companion object {
        var instance: BackgroundManager? = null
    }

}
