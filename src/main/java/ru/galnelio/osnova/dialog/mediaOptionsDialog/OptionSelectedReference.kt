/*
 * Turns an option code into the matching action on the view model held as this reference's
 * receiver. For saving, the media type chooses between the media path and the image path. Removing
 * a favourite runs only when the data has a uuid.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_utils.media.Leonardo

// Bound reference to the view model's option handler; the clicked option is looked up by its code.
internal class OptionSelectedReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val thiz = this.receiver as MediaOptionsViewModel
        val data = thiz.data

        // first throws if the code matches no option, so codes outside the enum fail here.
        when (MediaOptionsViewModel.MediaOption.entries.first { it.code == p1 }) {
            MediaOptionsViewModel.MediaOption.COPY_LINK -> thiz.copyMediaUrl()

            MediaOptionsViewModel.MediaOption.SAVE_MEDIA -> {
                // A null type skips isGifOrMp4, and booleanOrFalse then decides the path, e.g. a
                // GIF type takes saveMediaToGallery.
                val isGif = data.type
                    ?.let(Leonardo::isGifOrMp4)
                    .booleanOrFalse()

                if (isGif) thiz.saveMediaToGallery()
                else thiz.saveImageToGallery()
            }

            MediaOptionsViewModel.MediaOption.ADD_TO_FAVOURITE -> thiz.saveToFavorite()

            MediaOptionsViewModel.MediaOption.REMOVE_FROM_FAVOURITE -> {
                // Without a uuid the removal is skipped silently.
                data.uuid?.let { uuid -> thiz.removeFromFavorite(uuid) }

                Unit
            }
        }
    }
}
