package ru.galnelio.core_utils.toast.ktx

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes

/*
 * We have two opportunities here:
 *
 * 1) [message] will be shown if provided,
 * with its text centered
 *
 * 2) If [message] is null or empty, [messageId]
 * string will be shown, unless [messageId] is 0
 */

public fun Context.showToast(
    @StringRes messageId: Int,
    message: String?
) {
    // An empty message counts as absent. If messageId is then 0, no toast is shown at all.
    val attachedMessage = if (message.isNullOrEmpty()) {
        if (messageId != 0) getString(messageId) else null
    } else message

    if (attachedMessage != null) {
        val toast = Toast.makeText(this, attachedMessage, Toast.LENGTH_SHORT)
        // The toast view may be null, for example for text toasts on newer Android versions, so
        // centering is then skipped.
        val view: TextView? = toast.view?.findViewById(android.R.id.message)
        view?.gravity = Gravity.CENTER
        toast.show()
    }
}

public fun Context.showToastById(@StringRes message: Int) {
    showToast(message, null)
}

/**
 * Shows [message] unless it is null or empty, placed with [gravity] and moved down by [yOffset]
 * pixels; [length] is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
public fun Context.showTextToast(
    message: String?,
    yOffset: Int = 0,
    gravity: Int = Gravity.CENTER,
    length: Int = Toast.LENGTH_SHORT
) {
    if (message.isNullOrEmpty()) return
    Toast.makeText(this, message, length).apply {
        setGravity(gravity, 0, yOffset)
    }.show()
}
