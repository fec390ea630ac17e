/*
 * Opens the system notification settings screen for this app from a fragment.
 */
package ru.galnelio.feature_push_dialog_impl.ktx

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment

fun Fragment.openNotificationSettings() {
    // Does nothing when the fragment is not attached to a context.
    val context = context ?: return
    val intent = Intent()
        .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    startActivity(intent)
}
