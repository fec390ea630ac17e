package ru.galnelio.feature_editor_ui.delegate.mediaUploader

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.post.PostEditor

/**
 * Uploads picked images and videos into media blocks of the editor; the injection type for
 * MediaUploaderDelegateImpl.
 */
interface MediaUploaderDelegate {
    fun initMediaUploaderDelegate(scope: CoroutineScope, editor: PostEditor, mediaUploaderCallback: Callback)

    fun setPendingBlockId(blockId: String)

    fun removeMediaItem(mediaItemId: String)

    fun cancelUploadsForBlock(blockId: String)

    fun onMediaSelected(uri: Uri)

    interface Callback {
        fun onMediaException(errorType: ErrorType)

        fun onPickMediaRequested()
    }
}
