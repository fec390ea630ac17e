/*
 * Maps the editor's blocks to UI models through blocksFlow and takes back every edit, focus
 * change, Enter press, removal and media or audio action the blocks report, each keyed by block
 * id. Text edits arrive as a BlockTextField. List events add an item index or a cursor offset.
 * Callback carries the requests that leave the editor screen.
 */
package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam

/**
 * Turns the editor's blocks into their UI and applies the edits the blocks report; the injection
 * type for BlocksUiProviderDelegateImpl.
 */
interface BlocksUiProviderDelegate {
    /**
     * This is a plain Flow rather than a StateFlow, so it has no current value to read; the UI
     * gets blocks only by collecting it.
     */
    val blocksFlow: Flow<ImmutableList<EditorBlockUi>>

    /**
     * None of the other members takes an editor, so they all act on the editor passed here.
     */
    fun initBlocksUiProviderDelegate(scope: CoroutineScope, editor: PostEditor, callback: Callback)

    fun parseField(textField: BlockTextField): String?

    fun onTypographyChanged(id: String, field: BlockTextField)

    fun onHeaderChanged(id: String, field: BlockTextField)

    fun onTitleChanged(id: String, field: BlockTextField)

    fun onTitleNextClicked(id: String)

    fun onQuoteChanged(id: String, field: BlockTextField)

    fun onQuoteSummaryChanged(id: String, field: BlockTextField)

    fun onFocused(id: String)

    fun onQuoteTextFocused(id: String)

    fun onQuoteSummaryFocused(id: String)

    fun onNextClicked(id: String)

    fun onHeaderNextClicked(id: String, cursor: Int)

    fun onTypographyNextClicked(id: String, cursor: Int)

    fun onListFocused(id: String, index: Int)

    /**
     * ListNextClickedCallback has the same parameters; it splits the focused item at cursor, e.g.
     * "hello" at 2 becomes "he" and "llo".
     */
    fun onListNextClicked(id: String, cursor: Int)

    fun onListValueChanged(id: String, index: Int, field: BlockTextField)

    /**
     * ListForceRemoveCallback has this shape; it merges the focused item into the one before, e.g.
     * ["ab","cd"] at index 1 becomes ["abcd"].
     */
    fun onListForceRemoveClicked(id: String)

    fun onForceRemoveClicked(id: String)

    fun onRemoveBlockClicked(id: String)

    fun onMediaDescriptionChanged(id: String, text: String)

    fun onRemoveAudioBlockClicked(id: String)

    fun onAudioButtonClicked(id: String)

    fun onAudioSeekChanged(id: String, position: Float)

    fun onSpeedChangeClicked(id: String)

    fun onMoveFocusUp(id: String)

    fun onUnsupportedActionClicked(id: String)

    fun onUnderBlocksSpaceClicked()

    fun onMediaItemClicked(blockId: String, itemId: String)

    fun onOpenButtonClicked(id: String)

    fun onTelegramDescriptionChanged(id: String, field: BlockTextField)

    fun onCodeChanged(id: String, field: BlockTextField)

    /**
     * It has exactly two requests: opening a url in the browser and opening the media preview.
     */
    interface Callback {
        fun onOpenUrlInBrowser(url: String)

        fun onOpenMediaPreview(galleryParam: GalleryParam)
    }
}
