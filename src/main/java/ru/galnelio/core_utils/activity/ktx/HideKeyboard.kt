/*
 * Hides the soft keyboard for the activity's focused view, passing a null window token when
 * nothing has focus. Any exception is logged through Timber and not rethrown.
 */
package ru.galnelio.core_utils.activity.ktx

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

fun FragmentActivity.hideKeyboard() {
    val activity = this
    try {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .apply {
                hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
