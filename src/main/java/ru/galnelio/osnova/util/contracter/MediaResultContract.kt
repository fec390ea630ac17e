/*
 * Activity-result contract that opens a content picker for the chosen media kinds and returns the
 * picked Uri, or null.
 */
package ru.galnelio.osnova.util.contracter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class MediaResultContract : ActivityResultContract<MediaResultContract.MediaTypes, Uri?>() {
    override fun createIntent(context: Context, input: MediaTypes): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, input.mimeTypes)
            .setType("*/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result other than RESULT_OK, or a null intent, yields null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data;
    }
    override fun getSynchronousResult(context: Context, input: MediaTypes): SynchronousResult<Uri?>? {
        // Returning null means there is no ready answer, so the picker always launches.
        return null
    }

    enum class MediaTypes(val mimeTypes: Array<String>) {
        ALL(arrayOf("video/*", "image/*")),
        AUDIO(arrayOf("audio/*")),
        IMAGE(arrayOf("image/*"))
    }
}
