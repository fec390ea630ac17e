/*
 * A person avatar is either a Local Android Uri or External MediaData, so a when over this sealed
 * type must handle both.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson.model

import android.net.Uri
import ru.galnelio.feature_editor_ui.post.block.MediaData

internal sealed interface EditPersonAvatarState {
    data class Local(val uri: Uri) : EditPersonAvatarState
    data class External(val data: MediaData) : EditPersonAvatarState
}
