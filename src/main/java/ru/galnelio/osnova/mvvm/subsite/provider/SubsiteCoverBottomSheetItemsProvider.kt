/*
 * Builds the rows of the cover bottom sheet: a title row with a close button, rows to upload an
 * image or pick a video, and a take-photo row only when the device has a camera. Each tap goes
 * straight to the matching method of the Callback given to provide.
 */
package ru.galnelio.osnova.mvvm.subsite.provider

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.listitem.entity.TextCloseIconEntityListItem

/**
 * The application context is used only to check the camera feature through the package manager.
 */
class SubsiteCoverBottomSheetItemsProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Each call builds a fresh list of three or four rows in a fixed order; listOfNotNull removes
     * the camera row when takeIf yields null.
     */
    fun provide(callback: Callback): List<ListItem> {
        return listOfNotNull(
            TextCloseIconEntityListItem(
                TextCloseIconEntityListItem.Data(
                    titleText = Text.Resource(R.string.bottomSheetEditCover),
                    listener = object : TextCloseIconEntityListItem.Listener { override fun onCloseClick() = callback.onCoverBottomSheetCloseClick() }
                )
            ),
            ActionTextListItem(
                ActionTextListItem.Data(
                    textRes = R.string.subsite_cover_upload_photo,
                    onClick = { callback.onCoverBottomSheetUploadImageClick() }
                )
            ),
            ActionTextListItem(
                ActionTextListItem.Data(
                    textRes = R.string.selectVideo,
                    onClick = { callback.onCoverBottomSheetUploadVideoClick() }
                )
            ),
            // The camera option is offered only on devices that have a camera
            ActionTextListItem(
                ActionTextListItem.Data(
                    textRes = R.string.photoFromCamera,
                    onClick = { callback.onCoverBottomSheetTakePhotoClick() }
                )
            ).takeIf { context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) }
        )
    }

    /**
     * Separate image and video upload methods let the caller start a different picker for each;
     * the take-photo method is never triggered when no camera exists, since its row is missing.
     */
    interface Callback {
        fun onCoverBottomSheetCloseClick()

        fun onCoverBottomSheetUploadImageClick()

        fun onCoverBottomSheetUploadVideoClick()

        fun onCoverBottomSheetTakePhotoClick()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
