/*
 * Helpers for copying to the clipboard and opening the share sheet; each copy helper does nothing
 * when the clipboard service is unavailable.
 */
package ru.galnelio.osnova.util.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import java.net.URLDecoder
import ru.galnelio.osnova.R

object ShareHelper {
    /**
     * Copies the text, possibly null, under an empty label. The toast runs only when toastText is
     * given and the copy took place.
     */
    fun copyText(
        context: Context,
        text: String?,
        @StringRes toastText: Int?,
        toast: (Int) -> Unit
    ) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            val copiedClip: ClipData = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(copiedClip)
            toastText?.let { toast(it) }
        }
    }

    /**
     * Returns false only when no clipboard service is available; otherwise it copies the text and
     * returns true.
     */
    fun copyTextIfPossible(
        context: Context,
        text: String?,
    ): Boolean {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return false
        val copiedClip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(copiedClip)

        return true
    }

    /**
     * Ignores null or empty text. Otherwise the text is URL-decoded as UTF-8, so a%20b becomes "a
     * b", and the raw text becomes the clip label. Malformed percent escapes make URLDecoder
     * throw.
     */
    fun copyDecodedText(
        context: Context,
        text: String?,
        toast: ((Int) -> Unit)?
    ) {
        if (!text.isNullOrEmpty()) {
            val decodedText = URLDecoder.decode(text, "UTF-8")

            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (clipboard != null) {
                val clip = ClipData.newPlainText(text, decodedText)
                clipboard.setPrimaryClip(clip)
                toast?.invoke(R.string.linkCopied)
            }
        }
    }

    /**
     * Does nothing for null or empty text; otherwise it opens a chooser for a plain-text
     * ACTION_SEND.
     */
    fun shareText(context: Context, text: String?) {
        if (!text.isNullOrEmpty()) {
            val shareIntent = Intent()
            shareIntent.type = "text/plain"
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(
                Intent.createChooser(shareIntent, context.getString(R.string.share))
            )
        }
    }
}
