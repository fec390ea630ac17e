/*
 * Builds the rows of the avatar bottom sheet: a title row with a close button, an upload-photo
 * row, and a take-photo row when the device has a camera. Each row forwards its tap to the
 * Callback handed to provide.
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
 * The application context serves only to ask the package manager about camera support.
 */
class SubsiteAvatarBottomSheetItemsProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * A new list is built on each call; listOfNotNull drops the camera row when takeIf gives null,
     * leaving two rows instead of three.
     */
    fun provide(callback: Callback): List<ListItem> {
        return listOfNotNull(
            TextCloseIconEntityListItem(
                TextCloseIconEntityListItem.Data(
                    titleText = Text.Resource(R.string.bottomSheetEditAvatar),
                    listener = object : TextCloseIconEntityListItem.Listener { override fun onCloseClick() = callback.onAvatarBottomSheetCloseClick() }
                )
            ),
            ActionTextListItem(
                ActionTextListItem.Data(
                    textRes = R.string.subsite_avatar_upload_photo,
                    onClick = { callback.onAvatarBottomSheetUploadClick() }
                )
            ),
            // The camera option is offered only on devices that have a camera
            ActionTextListItem(
                ActionTextListItem.Data(
                    textRes = R.string.photoFromCamera,
                    onClick = { callback.onAvatarBottomSheetTakePhotoClick() }
                )
            ).takeIf { context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) }
        )
    }

    /**
     * One method per row; the take-photo method is never reached on a camera-less device, because
     * its row is left out.
     */
    interface Callback {
        fun onAvatarBottomSheetCloseClick()

        fun onAvatarBottomSheetUploadClick()

        fun onAvatarBottomSheetTakePhotoClick()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
