/*
 * Dispatches on `kind` to one of ten callbacks, casting the three captured values `first`,
 * `second` and `third` to whatever that branch needs. Most branches are composable content that
 * takes p1 as the Composer. Branches 2 and 3 also read p2 as the caller's changed flags and may
 * skip their content. Branch 5 is a drag handler rather than composable content. The secondary
 * constructors only reorder their arguments into the primary fields.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Ref
import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycle
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_editor_ui.component.tools.VersionHistoryBottomTools
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserScreen
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel
import ru.galnelio.feature_post_menus.shareBottomSheet.ShareItemButton
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam
import ru.galnelio.feature_reaction.component.TextReactionButton
import ru.galnelio.feature_statistics.mvvm.components.TopOpensContent
import ru.galnelio.feature_statistics.mvvm.components.TopOpensState
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.subsiteItem

/**
 * Casts without a runtime check of the generic type, so a wrong value fails only later, where the
 * target type is first used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

@Suppress("UNCHECKED_CAST")
class ComposeContentLambda4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any> {

    // the leading argument is not used
    constructor(ignored: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, kind)

    /**
     * Puts the ViewGroup into `first` and the content lambda into `second`, and fixes kind 2,
     * because branch 2 casts them in exactly that order.
     */
    constructor(content: ComposableLambdaImpl, group: ViewGroup, view: ComposeView) : this(group, content, view, 2)

    /**
     * Kinds 0 to 8 have their own branch, and every other value, negative ones included, falls
     * through to VersionHistoryBottomTools. A value of the wrong type in a field throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            // Here and in the other plain composable branches, p2 is ignored and a fixed value is
            // passed through updateChangedFlags instead of the caller's flags.
            SegmentedButtonKt.b(
                first as Function2<Composer, Int, Unit>,
                second as ComposableLambdaImpl,
                third as PaddingValues,
                p1 as Composer,
                updateChangedFlags(1)
            )
            Unit
        }
        1 -> {
            ShareItemButton(
                first as Modifier,
                second as ShareBottomSheetState.Item,
                third as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1)
            )
            Unit
        }
        2 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            // The content runs only when Y returns true for the low bit of `changed` and for
            // whether its two low bits differ from 2. For example, changed = 2 gives Y(0, false),
            // and changed = 3 gives Y(1, true). Otherwise b0 is called.
            if (composer.Y(changed and 1, (changed and 3) != 2)) {
                (second as ComposableLambdaImpl).invoke(first as ViewGroup, third as ComposeView, composer, 64)
            } else {
                composer.b0()
            }
            Unit
        }
        3 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.Y(changed and 1, (changed and 3) != 2)) {
                // Wraps the summary content for the captured PostSummaryParam into a composable
                // lambda, so BottomSheetLifecycle receives it as its content slot.
                val content = ComposableLambdaKt.b(
                    70521353,
                    SummarySheetContent(third as PostSummaryParam),
                    composer
                )
                BottomSheetLifecycle(
                    first as ViewGroup,
                    second as ComposeView,
                    true,
                    null,
                    content,
                    composer,
                    25024,
                    8
                )
            } else {
                // Same skip path as branch 2 when Y returns false.
                composer.b0()
            }
            Unit
        }
        4 -> {
            subsiteItem(
                first as Modifier,
                second as SubsiteItemState,
                third as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1)
            )
            Unit
        }
        5 -> {
            first as Ref.LongRef
            second as TextFieldSelectionState
            third as Ref.LongRef
            p1 as PointerInputChange
            p2 as Offset
            // The `first` ref keeps its value between calls, so it builds up across the whole
            // gesture from the drag amount p2. The same instance must therefore be reused for
            // every event of one drag.
            first.element = Offset.i(first.element, p2.a)
            // The position handed to the cursor handle is derived from the fixed value in `third`
            // and the value built up in `first`.
            second.K(Handle.Cursor, Offset.i(third.element, first.element))
            // Only when C holds for u() is the pointer change's a() called and haptic feedback
            // requested. Feedback is requested only if j is non-null.
            if (second.C(second.u())) {
                p1.a()
                second.j?.a(HapticFeedbackType.Companion.a())
            }
            Unit
        }
        6 -> {
            TextReactionButton(
                first as Modifier,
                second as Text.Plain,
                third as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1)
            )
            Unit
        }
        7 -> {
            TopOpensContent(
                first as Modifier,
                second as TopOpensState,
                third.uncheckedCast(),
                p1 as Composer,
                updateChangedFlags(7)
            )
            Unit
        }
        8 -> {
            TopicChooserScreen(
                first as TopicChooserViewModel,
                second as () -> Unit,
                third.uncheckedCast(),
                p1 as Composer,
                updateChangedFlags(1)
            )
            Unit
        }
        else -> {
            VersionHistoryBottomTools(
                first as Modifier,
                second as VersionHistoryState,
                third as VersionHistoryCallbacks,
                p1 as Composer,
                updateChangedFlags(1)
            )
            Unit
        }
    }
}
