package ru.galnelio.core_utils.toast.ktx

import android.app.Activity
import androidx.annotation.StringRes

/*
 * Just a shortcut for
 * applicationContext.showToast(message, null)
 */

public fun Activity.showToast(@StringRes message: Int) {
    // A null message means only the string resource is shown.
    applicationContext.showToast(message, null)
}
