/*
 * Opens a chooser, with no title, of the apps that handle a mailto URI for the given address.
 */
package ru.galnelio.core_utils.context.ktx

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.sendEmail(email: String) =
    startActivity(
        Intent.createChooser(
            Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null)
            ),
            null
        )
    )
