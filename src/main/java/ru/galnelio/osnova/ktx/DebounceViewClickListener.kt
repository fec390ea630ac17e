/*
 * Drops clicks that arrive within 200 ms of the last accepted one; the timestamp is kept on
 * SafeClickHandler's class, so all these listeners share it.
 */
package ru.galnelio.osnova.ktx

import android.os.SystemClock
import android.view.View

internal class DebounceViewClickListener(
    onClick: (View) -> Unit
) : View.OnClickListener {
    private val clickHandler = SafeClickHandler(onClick)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()

        if (SafeClickHandler.lastClickTime < now - 200) {
            clickHandler.onClick(v)
            SafeClickHandler.lastClickTime = now
        }
    }
}
