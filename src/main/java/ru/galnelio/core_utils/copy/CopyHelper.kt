/*
 * Puts plain text on the system clipboard with an empty label, and does nothing if the clipboard
 * service is unavailable.
 */
package ru.galnelio.core_utils.copy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyHelper {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }
}
