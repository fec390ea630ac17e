/*
 * Shows toasts from an Activity, Context, View or Fragment, with every path ending in
 * showToastWithGravity, which picks the message and sets the text gravity. Activity variants go
 * through the application context, while Fragment variants show nothing unless the fragment has
 * both a context and a view. The Any variants accept a String, a string resource id or a
 * Throwable's message and ignore any other value.
 */
package ru.galnelio.osnova.ktx

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Activity.showToastRes(
    @StringRes id: Int,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
): Unit = applicationContext.showToastWithGravity(res = id, gravity = gravity, duration = duration)

fun Activity.showToastAny(
    text: Any? = null,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
) {
    // An Int is read as a string resource id, a Throwable contributes its message, and anything
    // else shows nothing.
    when (text) {
        is String -> showToastWithGravity(text = text, gravity = gravity, duration = duration)
        is Int -> showToastWithGravity(text = getString(text), gravity = gravity, duration = duration)
        is Throwable -> showToastMessage(text = text.message)
        else -> {}
    }
}

fun Activity.showToastMessage(
    text: String? = null,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
): Unit = applicationContext.showToastWithGravity(text, gravity = gravity, duration = duration)

fun Context.showContextToastRes(
    @StringRes id: Int,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
): Unit = showToastWithGravity(res = id, gravity = gravity, duration = duration)

fun Context.showToastWithGravity(
    text: String? = null,
    @StringRes res: Int = 0,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
) {
    // Non-empty text takes precedence over the string resource
    val msg = when {
        !text.isNullOrEmpty() -> text
        // A resource id of 0 means no resource was given.
        res != 0 -> getString(res)
        else -> return
    }
    val toast = Toast.makeText(this, msg, duration)
    // The gravity is applied only when the toast exposes a view with the standard message
    // TextView; otherwise it shows with default alignment.
    toast.view?.findViewById<TextView>(android.R.id.message)?.also { tv ->
        tv.gravity = gravity
    }
    toast.show()
}

fun View.showViewToastRes(
    @StringRes id: Int,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
): Unit = context.showToastWithGravity(res = id, gravity = gravity, duration = duration)

fun Fragment.showFragmentToastRes(
    @StringRes id: Int,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
) {
    // Checking context and view first keeps requireContext from throwing when the fragment is
    // detached or has no view.
    if (this.context != null && this.view != null) {
        this.requireContext()
            .showToastWithGravity(res = id, gravity = gravity, duration = duration)
    }
}

fun Fragment.showFragmentToastAny(
    text: Any? = null,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
) {
    if (this.context != null && this.view != null) {
        // The when has no else branch, so values of other types are silently skipped.
        when (text) {
            is String -> requireContext().showToastWithGravity(
                text = text,
                gravity = gravity,
                duration = duration
            )
            is Int -> requireContext().showToastWithGravity(
                text = getString(text),
                gravity = gravity,
                duration = duration
            )
            is Throwable -> requireContext().showToastWithGravity(text = text.message)
        }
    }
}

fun Fragment.showFragmentToastMessage(
    text: String? = null,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
) {
    if (this.context != null && this.view != null) {
        this.requireContext()
            .showToastWithGravity(text = text, gravity = gravity, duration = duration)
    }
}
