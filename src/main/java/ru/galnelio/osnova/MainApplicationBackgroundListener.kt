/*
 * Ties the web socket to app visibility. It disconnects when the app goes to the background and
 * reconnects when it returns.
 */
package ru.galnelio.osnova

import ru.galnelio.osnova.util.BackgroundManager
import timber.log.Timber

class MainApplicationBackgroundListener(
    private val application: MainApplication
) : BackgroundManager.Listener {
    override fun onBecameBackground() {
        // The tag applies only to the next log call.
        Timber.Forest.tag("TAG_APPLICATION")
        Timber.Forest.d("backgroundListener onBecameBackground")
        application.webSocketIO.disconnect()
    }

    override fun onBecameForeground() {
        Timber.Forest.tag("TAG_APPLICATION")
        Timber.Forest.d("backgroundListener onBecameForeground")
        // Coming back to the foreground connects the socket again.
        application.webSocketIO.connect()
    }
}
