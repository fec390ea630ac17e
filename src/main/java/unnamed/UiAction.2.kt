package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextRange
import kotlin.jvm.internal.Ref
import ru.galnelio.core_common.compose.media.MediaItemContent
import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.feature_comment.model.CommentUi
import ru.galnelio.feature_comment.ui.CommentContent
import ru.galnelio.feature_gallery.mvvm.GalleryScreen
import ru.galnelio.feature_gallery.mvvm.model.GalleryState

// Runs one of four actions chosen by kind: comment content, gallery item, media item, or selection handle drag.
class UiAction private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val flag: Boolean,
    val third: Any,
    val fourth: Any,
) : (Any?, Any?) -> Any? {
    /**
     * Each constructor fixes kind and places its arguments in the slots that the matching branch
     * of invoke casts back.
     */
    constructor(b: Modifier, e: CommentUi, c: Boolean, d: (CommentUi) -> Unit, f: (CommentUi) -> Unit, i: Int) :
        this(0, b, e, c, d, f)

    constructor(b: Modifier, e: GalleryState.Item.Playable, c: Boolean, f: (Any?, Any?) -> Unit, d: (Any?) -> Unit, i: Int) :
        this(1, b, e, c, d, f)

    constructor(b: MediaItemState, e: MediaItemState, c: Boolean, d: (MediaItemState) -> Unit, f: (MediaItemState) -> Unit) :
        this(2, b, e, c, d, f)

    /**
     * The two LongRefs go to first and fourth and the Handle to third, which is the layout the
     * drag branch reads.
     */
    constructor(d: Handle, e: TextFieldSelectionState, b: Ref.LongRef, f: Ref.LongRef, c: Boolean) : this(3, b, e, c, d, f)

    override fun invoke(receiver: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            CommentContent(
                modifier = first as Modifier,
                comment = second as CommentUi,
                disableDecorations = flag,
                onClick = third as (CommentUi) -> Unit,
                onMediaClick = fourth as (CommentUi) -> Unit,
                receiver as Composer,
                updateChangedFlags(385),
            )
            Unit
        }
        1 -> {
            GalleryScreen(
                modifier = first as Modifier,
                state = second as GalleryState.Item.Playable,
                controlsVisible = flag,
                onTouch = fourth as (Any?, Any?) -> Unit,
                onTap = third as (Any?) -> Unit,
                receiver as Composer,
                updateChangedFlags(7),
            )
            Unit
        }
        2 -> {
            val sourceState = first as MediaItemState
            val mediaState = second as MediaItemState
            val onClick = third as (MediaItemState) -> Unit
            val onSecondaryClick = fourth as (MediaItemState) -> Unit
            val changed = p2 as Int
            val composer = (receiver as Composer) as GapComposer
            if (composer.Y(changed and 1, (changed and 3) != 2)) {
                // All fields come from sourceState except mode, which is taken from mediaState.
                val state = sourceState.copy(mode = mediaState.mode)
                // Remembered slots are positional, so the two reads must keep this order on every
                // recomposition.
                var clickAction = composer.rememberedValue()
                // `or` evaluates both composer checks on every pass, and `||` then adds the
                // empty-slot case. The action is rebuilt when any of them is true.
                if ((composer.g(onClick) or composer.i(mediaState)) || clickAction === Composer.Empty) {
                    clickAction = MediaItemClickAction(onClick, mediaState, 8)
                    composer.updateRememberedValue(clickAction)
                }
                var secondaryClickAction = composer.rememberedValue()
                if ((composer.g(onSecondaryClick) or composer.i(mediaState)) || secondaryClickAction === Composer.Empty) {
                    secondaryClickAction = MediaItemClickAction(onSecondaryClick, mediaState, 9)
                    composer.updateRememberedValue(secondaryClickAction)
                }
                MediaItemContent(
                    Modifier,
                    state,
                    null,
                    flag,
                    clickAction as () -> Unit,
                    secondaryClickAction as () -> Unit,
                    composer,
                    70,
                    4,
                )
            } else {
                // When the check fails, the previous output of this group is kept unchanged.
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val totalDragDistance = first as Ref.LongRef
            val textFieldSelectionState = second as TextFieldSelectionState
            val startHandle = third as Handle
            val initialTapPosition = fourth as Ref.LongRef
            receiver as PointerInputChange
            totalDragDistance.element = Offset.i(totalDragDistance.element, (p2 as Offset).a)
            // With no layout result, the offset in p2 is still added to first, but the selection
            // is left alone.
            textFieldSelectionState.b.c()?.let { textLayoutResult ->
                val editState = textFieldSelectionState.a
                textFieldSelectionState.K(
                    startHandle,
                    Offset.i(initialTapPosition.element, totalDragDistance.element),
                )
                // flag decides which end follows the pointer. When it is true, the start is taken
                // from the layout and the end is kept from the current selection. Otherwise the
                // roles are swapped.
                val startOffset = if (flag) {
                    textLayoutResult.multiParagraph.g(textFieldSelectionState.u())
                } else {
                    editState.f().d.start
                }
                val endOffset = if (flag) {
                    editState.f().d.end
                } else {
                    textLayoutResult.multiParagraph.g(textFieldSelectionState.u())
                }
                val previousSelection = editState.f().d
                val newSelection = textFieldSelectionState.L(
                    editState.f(),
                    startOffset,
                    endOffset,
                    flag,
                    SelectionAdjustment.Companion.f,
                    false,
                    false,
                )
                // A result that would turn a selection where TextRange.d is false into one where
                // it is true is dropped, leaving the selection unchanged.
                if (!TextRange.d(previousSelection) && TextRange.d(newSelection)) {
                    return@let
                }
                editState.m(newSelection)
            }
            Unit
        }
    }
}
