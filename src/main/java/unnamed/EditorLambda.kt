/*
 * Holds five untyped values and a kind, and on each call casts them as that kind needs. Kind 0
 * registers an activity result launcher, 1 fills a legacy text input request, 2 adds the editor
 * blocks and a footer to a lazy list, and 3 runs an entry query on a SQLite connection. Kind 4
 * handles one navigation back stack entry, and any other kind draws a text cursor. Each value must
 * have the type its kind casts it to, or the call throws ClassCastException.
 */
package unnamed

import android.os.Bundle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.`ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.mvvm.BlocksFooterContent
import ru.galnelio.feature_editor_ui.mvvm.`EditorScreenKt$BlocksColumn$lambda$1$0$$inlined$itemsIndexed$1`
import ru.galnelio.feature_editor_ui.mvvm.`EditorScreenKt$BlocksColumn$lambda$1$0$$inlined$itemsIndexed$2`
import ru.galnelio.feature_editor_ui.mvvm.`EditorScreenKt$BlocksColumn$lambda$1$0$$inlined$itemsIndexed$3`
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.osnova.db.dao.EntryDao_Impl
import sh.calvin.reorderable.ReorderableLazyListState

class EditorLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int) : Function1<Any, Any?> {

    /**
     * Stores authorId first, communityId second and blockContentId third; kind 3 passes third,
     * first, second, fourth and fifth, so executeQuery gets blockContentId, authorId, communityId,
     * entryId and fromBlockId in the order declared here.
     */
    constructor(
        blockContentId: String?,
        authorId: String?,
        communityId: String?,
        entryId: String?,
        fromBlockId: String?
    ) : this(authorId, communityId, blockContentId, entryId, fromBlockId, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any): Any? {
        when (kind) {
            0 -> { // registers the launcher and returns its dispose handle
                o as DisposableEffectScope
                val launcher = (first as ActivityResultLauncherHolder<Any?>)
                // The registration is stored in the holder's launcher field, with third as the key
                // and a dispatcher built from fifth as the result callback; the holder itself is
                // then given to the returned handle.
                launcher.launcher = (second as ActivityResultRegistry).register(third as String, fourth as ActivityResultContract<Any?, Any?>, ActivityResultDispatcher(0, fifth as MutableState<Any?>))
                return `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`(launcher)
            }
            1 -> {
                val request = o as LegacyTextInputMethodRequest
                val nextText = first as TextFieldValue
                val imeOptions = third as ImeOptions
                val onEditCommand = fourth as EditCommandHandler
                val onImeActionAction = fifth as Function1<ImeAction, Unit>
                // The adapter's a field may be null; in that case e, f and g on the request are
                // set to null through the safe calls.
                val cachedState = ((second as AndroidLegacyPlatformTextInputServiceAdapter).a as LegacyAdaptingPlatformTextInputModifierNode?)

                request.h = nextText
                request.i = imeOptions
                request.c = onEditCommand
                request.d = onImeActionAction
                request.e = cachedState?.p
                request.f = cachedState?.q
                request.g = cachedState?.currentValueOf(LocalViewConfiguration)
                return Unit
            }
            2 -> {
                o as LazyListScope

                val blocks = first as ImmutableList<*>
                val reorderableLazyListState = second as ReorderableLazyListState
                val callbacks = third as EditorBlockCallbacks
                val mode = fourth as EditorState.Edit.Mode
                val errors = fifth as ImmutableList<*>

                val keySelector = KeySelector(26)
                // One list item is declared per block, with key and content type supplied by the
                // helper lambdas below.
                val itemsSize = blocks.items.size
                val key = `EditorScreenKt$BlocksColumn$lambda$1$0$$inlined$itemsIndexed$1`(keySelector, blocks)
                val contentType = `EditorScreenKt$BlocksColumn$lambda$1$0$$inlined$itemsIndexed$2`(blocks)
                val block = `EditorScreenKt$BlocksColumn$lambda$1$0$$inlined$itemsIndexed$3`(blocks, reorderableLazyListState, callbacks, mode, errors)

                (o as LazyListIntervalContent).h(
                    itemsSize,
                    key,
                    contentType,
                    ComposableLambdaImpl(
                        2039820996,
                        block,
                        true
                    )
                )
                // The footer is added after the block items, so it sits at the end of the list; it
                // receives mode and callbacks.
                LazyListScope.b(o, ComposableLambdaImpl(
                    -908774199,
                    BlocksFooterContent(mode, callbacks),
                    true
                ))
                return Unit
            }
            3 -> {
                return EntryDao_Impl.executeQuery(
                    third as String,
                    first as String,
                    second as String,
                    fourth as String,
                    fifth as String,
                    o as SQLiteConnection
                )
            }
            4 -> {
                o as NavBackStackEntry
                val finalBackStackEntries = first as Ref.BooleanRef
                val finalNavigatorSet = second as ArrayList<NavBackStackEntry>
                val entryIndex = third as Ref.IntRef
                val navigatorState = fourth as NavControllerImpl
                val args = fifth as Bundle

                // The flag is set on every call, even when the entry is not in the list.
                finalBackStackEntries.element = true
                val finalIndex = finalNavigatorSet.indexOf(o)

                // entryIndex marks where the next slice starts: with [A, B, C, D], entryIndex 0
                // and o = C at index 2, the slice is subList(0, 3) = [A, B, C] and entryIndex
                // becomes 3, so a later call for D gets [D]. An entry not in the list gets an
                // empty slice and leaves entryIndex unchanged; an entry found before entryIndex
                // makes subList throw.
                val entryList = if (finalIndex != -1) {
                    val firstEntryIndex = finalIndex + 1
                    val list = finalNavigatorSet.subList(entryIndex.element, firstEntryIndex)
                    entryIndex.element = firstEntryIndex
                    list
                } else {
                    emptyList<NavBackStackEntry>()
                }
                navigatorState.a(o.b, args, o, entryList)
                return Unit
            }
            else -> {
                // draws the text cursor
                val alpha = first as CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val value = third as TextFieldValue
                val legacyTextFieldState = fourth as LegacyTextFieldState
                val cursorBrush = fifth as Brush
                o as ContentDrawScope
                o as LayoutNodeDrawScope

                o.a()
                // When the animated value in alpha.c is 0 the cursor is not drawn; otherwise the
                // same value is passed to O0.
                val value3 = (alpha.c as SnapshotMutableFloatStateImpl).i()
                if (value3 != 0f) {
                    // The high 32 bits of value.b give a selection offset, which offsetMapping.b
                    // maps before c turns it into a Rect; if the layout result or any step is
                    // null, a zero Rect at the origin is used.
                    val offset = legacyTextFieldState.d()?.a?.c(offsetMapping.b((value.b shr 32).toInt()))
                        ?: Rect(0f, 0f, 0f, 0f)

                    // Flooring and then coercing keeps the width a whole number of at least 1:
                    // 2.75 gives 2 and 0.4 gives 1.
                    val cursorWidth = floor(o.x0(TextFieldCursor_androidKt.a))
                        .coerceAtLeast(1f)
                    val halfWidth = cursorWidth / 2
                    // left is offset.a plus half the width, clamped first to at most the float in
                    // the high 32 bits of o.a.k() minus halfWidth, then to at least halfWidth, so
                    // the lower bound wins when the two cross. With width 2 and offset.a 99.6
                    // against 100, the sum 100.6 becomes 99.
                    val left = (offset.a + halfWidth).let {
                        val maxX = Float.fromBits((o.a.k() shr 32).toInt()) - halfWidth
                        if (it > maxX) {
                            maxX
                        } else {
                            it
                        }
                    }.let {
                        if (it < halfWidth) {
                            halfWidth
                        } else {
                            it
                        }
                    }.let {
                        // An odd width is centred on a half pixel and an even width on a whole
                        // one, so the line covers whole pixels: width 3 at 10.2 gives 10.5,
                        // spanning 9 to 12, and width 2 at 10.2 gives 10, spanning 9 to 11.
                        if (cursorWidth.toInt() % 2 == 1) {
                            floor(it) + 0.5f
                        } else {
                            round(it)
                        }
                    }

                    // x in the high 32 bits, y in the low 32 bits
                    val start = (left.toRawBits().toLong() shl 32) or (offset.b.toRawBits().toLong() and 4294967295L)
                    // end shares start's x and takes its y from offset.d instead of offset.b, so
                    // the line drawn is vertical.
                    val end = (left.toRawBits().toLong() shl 32) or (offset.d.toRawBits().toLong() and 4294967295L)
                    DrawScope.O0(o, cursorBrush, start, end, cursorWidth, null, value3, 432)
                }
                return Unit
            }
        }
    }
}
