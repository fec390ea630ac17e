/*
 * Routes editor media callbacks by type. Type 0 uploads a Uri. Any other type applies a gallery
 * result: removed items are filtered out of the result's media block, and the block is removed
 * when no items remain.
 */
package unnamed

import android.net.Uri
import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_gallery.mvvm.model.GalleryResult
import timber.log.Timber

class MediaRemovalHandler(
    val viewModel: EditorViewModel,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as Uri
                viewModel.mediaUploader.upload(p1)
            }
            else -> {
                // A null result ends the call with no change to the editor.
                val result = p1 as GalleryResult? ?: return

                // Only the first RemoveMedia action counts; with none, the list is empty and every
                // item stays.
                val removedIds = result.actions.filterIsInstance<GalleryResult.ResultAction.RemoveMedia>()
                    .firstOrNull()?.mediaIds.orEmpty()
                val mediaId = result.blockId
                val editor = viewModel.blocksUiDelegate.getEditor()

                var mediaBlock: MediaBlock? = null
                // A missing block or a non-media block is logged at debug level and leaves
                // mediaBlock null, so nothing changes.
                runCatching {
                    mediaBlock = editor.blocks.findBlockById(mediaId) as MediaBlock
                }.onFailure {
                    Timber.tag(Editor::class.simpleName ?: "")
                    Timber.d(it)
                }

                mediaBlock?.let { block ->
                    val mediaWithoutRemoved = block.items.filter { media -> !removedIds.contains(media.id) }
                    // E.g. items 1 and 2 with removedIds [1] keep only item 2; with [1, 2] the
                    // whole block is removed.
                    if (mediaWithoutRemoved.isEmpty()) {
                        editor.removeBlock(mediaId)
                    } else {
                        editor.replaceBlock(mediaId, block.copy(items = mediaWithoutRemoved))
                    }
                }
            }
        }
    }

}
