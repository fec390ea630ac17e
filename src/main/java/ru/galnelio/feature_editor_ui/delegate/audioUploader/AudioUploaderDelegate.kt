package ru.galnelio.feature_editor_ui.delegate.audioUploader

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.post.PostEditor

/**
 * Uploads picked audio files into audio blocks of the editor; AudioUploaderDelegateImpl is bound to
 * it by a Dagger module.
 */
interface AudioUploaderDelegate {
    fun initAudioUploaderDelegate(editor: PostEditor, callback: Callback, scope: CoroutineScope)

    fun onAudioSelected(uri: Uri)

    interface Callback {
        fun onAudioSizeException(errorType: ErrorType)

        fun onUploadingError()
    }
}
