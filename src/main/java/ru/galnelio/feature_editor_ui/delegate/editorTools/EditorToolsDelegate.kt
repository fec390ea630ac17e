/*
 * Defines the bottom tool bar contract. bindEditorTools hands over the scope, editor, edit mode,
 * loading flag and callback. After that, the UI reports selection changes and tool taps, and reads
 * the tool list from toolsStateFlow. Callback carries the three requests that leave the delegate:
 * opening either gallery and inserting a link.
 */
package ru.galnelio.feature_editor_ui.delegate.editorTools

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState
import ru.galnelio.feature_editor_ui.post.PostEditor

/**
 * The bottom tools of the editor: which tools show for the focused block and selection, and what
 * each tool does; the injection type for EditorToolsDelegateImpl.
 */
interface EditorToolsDelegate {
    val toolsStateFlow: StateFlow<EditorToolsState>

    val isLinkValid: State<Boolean>

    /**
     * Only this method receives the editor, scope and flows; the other members take no editor, so
     * they act on what was bound here.
     */
    fun bindEditorTools(
        scope: CoroutineScope,
        editor: PostEditor,
        editorModeFlow: StateFlow<EditorState.Edit.Mode>,
        isLoadingFlow: StateFlow<Boolean>,
        callback: Callback
    )

    fun onSelectionChanged(range: IntRange)

    /**
     * The quote summary has its own selection entry, separate from the main text range above.
     */
    fun onQuoteSummarySelectionChanged(range: IntRange)

    fun validateLink(link: String): Boolean

    fun addLink(link: String)

    fun onOpenGalleryClicked()

    fun onOpenAudioGalleryClicked()

    fun onTransformToHeader()

    fun onHeader2Clicked()

    fun onHeader3Clicked()

    fun onTransformToQuote()

    fun onTransformToTypography()

    fun onTransformToBold()

    fun onTransformToItalic()

    fun onTransformToLink()

    fun onTransformToList()

    fun onOrderedListClicked()

    fun onUnorderedListClicked()

    fun onAddDivider()

    fun onAddCode()

    interface Callback {
        fun onOpenGalleryClicked()

        fun onOpenAudioGalleryClicked()

        fun onInsertLinkClicked()
    }
}
