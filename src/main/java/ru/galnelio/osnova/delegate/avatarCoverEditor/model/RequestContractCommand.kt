package ru.galnelio.osnova.delegate.avatarCoverEditor.model

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest

/**
 * Activity result contracts the editor asks the screen to launch: a media picker with its request,
 * or the camera with the file uri to write the photo to.
 */
sealed interface RequestContractCommand {
    data class AvatarMedia(val input: PickVisualMediaRequest) : RequestContractCommand

    data class AvatarTakePicture(val uri: Uri) : RequestContractCommand

    data class CoverMedia(val input: PickVisualMediaRequest) : RequestContractCommand

    data class CoverTakePicture(val uri: Uri) : RequestContractCommand
}
