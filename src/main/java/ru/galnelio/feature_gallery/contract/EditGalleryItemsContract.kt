/*
 * Launches GalleryActivity with a GalleryParam under the "inputData" extra and reads a
 * GalleryResult back from the "outputData" extra. The launcher gets null when there is no data to
 * read.
 */
package ru.galnelio.feature_gallery.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import ru.galnelio.feature_gallery.GalleryActivity
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.feature_gallery.mvvm.model.GalleryResult

class EditGalleryItemsContract : ActivityResultContract<GalleryParam, GalleryResult?>() {
    override fun createIntent(context: Context, input: GalleryParam): Intent {
        return Intent(context, GalleryActivity::class.java)
            .putExtra("inputData", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: GalleryParam
    ): SynchronousResult<GalleryResult?>? {
        // Returning null means the contract never short-circuits, so the activity is always
        // launched.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GalleryResult? {
        // A result is read only when the code is RESULT_CANCELED and an intent came back. Any
        // other code, or a missing intent, yields null.
        return if (resultCode == Activity.RESULT_CANCELED && intent != null) {
            // API 33 and above has a typed getter. Older versions use the untyped one, and the
            // safe cast turns a value of another type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("outputData", GalleryResult::class.java)
            else
                intent.getParcelableExtra<Parcelable>("outputData") as? GalleryResult
        } else {
            null
        }
    }
}
