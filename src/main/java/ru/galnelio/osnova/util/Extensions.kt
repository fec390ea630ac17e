/*
 * Holds small Activity helpers: debug logging of a string, and a dialog that sends the user to the
 * app's settings page when permissions can no longer be requested in-app.
 */
@file:SuppressLint("AnimatorKeep")

package ru.galnelio.osnova.util

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.R
import timber.log.Timber

/**
 * Writes this text to the debug log.
 */
fun String.LOG() {
    Timber.d(this)
}

fun FragmentActivity.showRationaleDialog(permissions: Array<String>) {
    // Audio permissions win over camera ones; if neither group matches, the app name is shown as
    // the message.
    fun getMessage(permissions: Array<String>): Int {
        if (permissions.any { Permissions.AUDIO_PERMISSIONS.contains(it) })
            return R.string.permission_permission_audio
        if (permissions.any { Permissions.CAMERA_PERMISSIONS.contains(it) })
            return R.string.permission_permission_camera
        return R.string.app_name
    }

    // The dialog appears only when at least one permission needs no rationale; an empty array
    // makes all() true, so no dialog.
    val rationalPermissions = permissions.all {
        ActivityCompat.shouldShowRequestPermissionRationale(this@showRationaleDialog, it)
    }

    // Built lazily, only if the user taps the allow button.
    val settingsIntent = lazy {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    }

    if (!rationalPermissions) {
        MaterialAlertDialogBuilder(
            this, R.style.App_AlertDialog
        )
            .setTitle(R.string.app_name)
            .setMessage(getMessage(permissions))
            .setNegativeButton(R.string.app_close) { _, _ -> }
            .setPositiveButton(R.string.app_allow) { _, _ -> startActivity(settingsIntent.value) }
            .show()
    }
}
