/*
 * Turns an incoming share intent into navigation to the messenger share screen. It returns true
 * when it acts and false so that other handlers can try the intent. Only plain text and a single
 * image stream are read; any other MIME type still navigates, with both values null.
 */
package ru.galnelio.osnova.util.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import ru.galnelio.osnova.GraphsDirections

class AppIntentHandler : IntentHandler {
    override fun handleIntent(intent: Intent, callback: NavigationCallback): Boolean {
        when (intent.action) {
            // Sharing to the app
            Intent.ACTION_SEND -> {
                var text: String? = null
                var image: Uri? = null
                if ("text/plain" == intent.type) {
                    text = intent.extras?.getString(Intent.EXTRA_TEXT)
                } else if (intent.type?.startsWith("image/") == true) {
                    // Any parcelable that is not a Uri is dropped, and image stays null.
                    val stream = intent.extras?.getParcelable<Parcelable>(Intent.EXTRA_STREAM)
                    if (stream is Uri) {
                        image = stream
                    }
                }

                callback.onNavigate(
                    GraphsDirections.messengerShare(text, image)
                )
            }
            else -> return false
        }

        return true
    }
}
