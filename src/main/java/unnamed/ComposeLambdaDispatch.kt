/*
 * Packs many unrelated callbacks into one Function3 object: the integer given at construction
 * picks a branch of invoke, and body holds the single captured value that the branch casts back to
 * its own type. Most branches are composable bodies that receive a scope or value, a GapComposer
 * and an Int of change flags, test those flags, and return Unit. Branches 2 and 11 apply a text
 * selection change and return a Boolean, and branch 12 returns a Modifier. Branches 1, 8 and the
 * final fallback forward a cancellation to a callback or to a coroutine primitive. No state is
 * shared between branches; each relies on its caller passing exactly the argument types it casts
 * to.
 */
package unnamed

import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.IconKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

import ru.galnelio.core_common.compose.AsyncImageKt
import ru.galnelio.core_common.compose.Placeholder
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItemKt
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.TextStyleKt
import ru.galnelio.core_theme.colorScheme.DarkColorScheme
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.text.CreateTextHelperFunctionsKt
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.TextExtensionsKt
import ru.galnelio.feature_achievements.model.AchievementListToolbarState
import ru.galnelio.feature_editor_ui.component.NoTopicIconKt
import ru.galnelio.feature_gallery.component.PlaybackState
import ru.galnelio.feature_post.ui.component.HeaderSubtitleKt
import ru.galnelio.feature_post.ui.component.HeaderSubtitleState
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuItemData

/**
 * Объединённая реализация Function3: ветка выбирается по functionIndex,
 * body — значение, захваченное соответствующей лямбдой.
 */
class ComposeLambdaDispatch(
    val functionIndex: Int,
    val body: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes functionIndex at 14. No numbered branch matches 14, so invoke always falls through to
     * the final else branch and casts the given mutex back out of body.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(14, mutex)

    /**
     * Every branch casts body and p1 to p3 without checking, so pairing a functionIndex with the
     * wrong body or argument types ends in a ClassCastException, not in a quiet fallback.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branches 0, 3 to 7, 9, 10 and 13 return Unit, branches 2 and 11 return a Boolean, and
        // branch 12 returns the built Modifier. For example, index 7 with a TextStyle body draws
        // p1 as text, and index 20 reaches the else branch.
        return when (functionIndex) {
            0 -> {
                /* achievement list toolbar title */
                val toolbarState = body as AchievementListToolbarState
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // With changed = 16 the second argument is false, because 16 and 0x11 is 16. With
                // 0 or 17 it is true. When Y returns false, only b0 is called and no title is
                // built.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    composer.i0(1654694431)
                    // Maps the three ordinals of the toolbar type to string resource ids; for
                    // example, ordinal 1 picks 2132017189. Any other ordinal throws, so a new enum
                    // value needs its own branch here.
                    val titleRes = when (toolbarState.type.ordinal) {
                        0 -> 2132017194
                        1 -> 2132017189
                        2 -> 2132017190
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The resolved string is wrapped by createPlain so it can be passed to
                    // ToolbarTextItem as a Text. The i0 call before the lookup and the s(false)
                    // call after it surround only the resource choice.
                    val title = CreateTextHelperFunctionsKt.createPlain(StringResources_androidKt.b(composer, titleRes))
                    composer.s(false)
                    // The style copies TextStyleKt.smallTitle and replaces only its color with the
                    // toolbar title color from the theme.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        title,
                        TextStyle.a(
                            TextStyleKt.smallTitle,
                            ComposeHelpers.toolbarTitleColor(AppTheme.Companion, composer),
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214
                        ),
                        false,
                        null,
                        composer, 0, 121
                    )
                } else {
                    composer.b0()
                }
                Unit
            }
            1 -> {
                /* cancellation callback */
                val handler = body as CancellationCallback
                // Only p1 is read, and it must be a Throwable. p2 and p3 are ignored.
                handler.invoke(p1 as Throwable)
                Unit
            }
            2 -> {
                /* CoreTextField semantics selection change */
                val modifier = body as CoreTextFieldSemanticsModifierNode
                // Start and end pass through modifier.w.a only when isBackward is false. In the
                // backward case the raw offsets are compared and applied as given.
                var start = p1 as Int
                var end = p2 as Int
                val isBackward = p3 as Boolean
                if (!isBackward) {
                    start = modifier.w.a(start)
                }
                if (!isBackward) {
                    end = modifier.w.a(end)
                }
                var changed = true
                // When modifier.u is false, the method returns false at once and neither the
                // handles nor the value are touched.
                if (modifier.u) {
                    val selection = modifier.r.b
                    // The current selection is a packed Long with start in the high 32 bits and
                    // end in the low 32. For example, (3L shl 32) or 7 gives start 3 and end 7, so
                    // a request for 3..7 returns false and does nothing.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // The range is valid only inside 0 to the text length, in either order.
                        // With a length of 5, the pair 4, 2 passes, while 2, 9 fails because 9 is
                        // greater than 5.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= modifier.r.a.b.length) {
                            // A forward, non-empty range calls x.o(true). A collapsed or backward
                            // range instead calls F(false) and passes HandleState.None to B.
                            if (!isBackward && start != end) {
                                modifier.x.o(true)
                            } else {
                                val manager = modifier.x
                                manager.F(false)
                                manager.B(HandleState.None)
                            }
                            // The new TextFieldValue keeps the existing text r.a, replaces only
                            // the selection, and is sent through s.v. The branch then returns
                            // true.
                            modifier.s.v.invoke(TextFieldValue(modifier.r.a, TextRangeKt.a(start, end), null))
                        } else {
                            // For an out-of-range request, the manager gets the same F(false) and
                            // HandleState.None calls as a collapsed selection. The result is still
                            // false, so callers see the request as not applied.
                            val manager = modifier.x
                            manager.F(false)
                            manager.B(HandleState.None)
                            changed = false
                        }
                    } else {
                        changed = false
                    }
                } else {
                    changed = false
                }
                changed
            }
            3 -> {
                /* floating menu comment counters */
                val item = body as FloatingMenuItemData.Comment
                val count = item.count
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Uses the same change-flag test as branch 0, so changed = 16 skips to b0.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // The icon is always drawn, before either counter, at size 20 with the theme
                    // icon color.
                    val iconModifier = SizeKt.l(PaddingKt.i(Modifier.Q, 0.0f, 1f, 1), 20f)
                    val painter: Painter = PainterResources_androidKt.a(2131231557, composer, 0)
                    val tint = AppTheme.colors(composer).iconColor()
                    IconKt.a(painter, null, iconModifier, tint, composer, 0x188, 0)
                    val newCount = item.newCount
                    // Each side of this test makes one i0 call with its own integer, followed by
                    // s(false). For example, count 0 makes only the i0(-1391421688) and s(false)
                    // pair and shows no number. A positive count is shown as its decimal string in
                    // the secondary text color.
                    if (count > 0) {
                        composer.i0(-1391625141)
                        val style = TextStyle.a(
                            TextStyleKt.subhead,
                            AppTheme.colors(composer).textSecondary(),
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214
                        )
                        TextKt.c(
                            count.toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            style, composer, 0, 0, 131070
                        )
                        composer.s(false)
                    } else {
                        composer.i0(-1391421688)
                        composer.s(false)
                    }
                    // newCount is handled independently of count and uses the accent color. With
                    // newCount 3, the text is built by concat from 3 and "+". Zero or less again
                    // makes only the empty i0 and s pair.
                    if (newCount > 0) {
                        composer.i0(-1391340623)
                        val style = TextStyle.a(
                            TextStyleKt.subhead,
                            AppTheme.colors(composer).accentColor(),
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214
                        )
                        TextKt.c(
                            ComposeHelpers.concat(newCount, "+"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, style, composer, 0, 0, 131070
                        )
                        composer.s(false)
                    } else {
                        composer.i0(-1391142936)
                        composer.s(false)
                    }
                } else {
                    composer.b0()
                }
                Unit
            }
            4 -> {
                /* pager position in the toolbar */
                val pagerState = body as PagerState
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Skips to b0 under the same flag rule as branch 0.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        CreateTextHelperFunctionsKt.createPlain(
                            StringResources_androidKt.a(
                                2132017889,
                                arrayOf<Any?>(pagerState.d.a() + 1, pagerState.m()),
                                composer
                            )
                        ),
                        TextStyle.a(
                            TextStyleKt.smallTitle,
                            DarkColorScheme.darkColorScheme.contentColor,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214
                        ),
                        false,
                        null,
                        composer, 0, 121
                    )
                } else {
                    composer.b0()
                }
                Unit
            }
            5 -> {
                /* header subtitle */
                val subtitle = body as HeaderSubtitleState
                val scope = p1 as BoxScope
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // marks whether the scope argument changed since the last composition
                if ((changed and 6) == 0) {
                    // Fills bits 2 and 4 only when the caller left both clear, choosing 4 when
                    // g(scope) is true and 2 otherwise.
                    changed = changed or (if (!composer.g(scope)) 2 else 4)
                }
                // The mask 0x13 covers bits 1, 2 and 16. For example, 2 or 16 = 18 gives 18 and
                // calls b0, while 4 or 16 = 20 gives 16 and draws the subtitle.
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    // The subtitle is placed inside the parent box with scope.b and
                    // Alignment.Companion.e, and gets the state's dateTime and modifiedState.
                    HeaderSubtitleKt.HeaderSubtitle(
                        scope.b(Modifier.Q, Alignment.Companion.e),
                        subtitle.dateTime,
                        subtitle.modifiedState,
                        composer, 0, 0
                    )
                } else {
                    composer.b0()
                }
                Unit
            }
            6 -> {
                /* playback slider track */
                val playback = body as PlaybackState
                val sliderState = p1 as SliderState
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // Bit 8 picks how sliderState is checked: g when the bit is clear, i when it is
                // set. Either result sets bit 4 when true or bit 2 when false.
                if ((changed and 6) == 0) {
                    val sliderChanged = if ((changed and 8) == 0) composer.g(sliderState) else composer.i(sliderState)
                    changed = changed or (if (sliderChanged) 4 else 2)
                }
                // The same 0x13 and 18 test as branch 5 decides between drawing and b0.
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    val companion = Modifier.Q
                    val trackHeight = 4f
                    // Both boxes share the track height of 4 and the corner radius of 7, so the
                    // played part lines up exactly over the background.
                    val cornerRadius = 7f
                    val track = ClipKt.a(
                        SizeKt.f(SizeKt.e(companion, 1.0f), trackHeight),
                        RoundedCornerShapeKt.a(cornerRadius)
                    )
                    // The background track is drawn first with the slider color at 0.6 alpha and a
                    // fraction of 1.0 passed to SizeKt.e, so the full-alpha part emitted next sits
                    // on top of it.
                    val trackColor = Color.b(AppTheme.colors(composer).sliderColor(), 0.6f)
                    val shape: Shape = RectangleShapeKt.a
                    BoxKt.a(BackgroundKt.b(track, trackColor, shape), composer, 0)
                    BoxKt.a(
                        BackgroundKt.b(
                            ClipKt.a(
                                SizeKt.f(SizeKt.e(companion, sliderState.c() / playback.duration), trackHeight),
                                RoundedCornerShapeKt.a(cornerRadius)
                            ),
                            AppTheme.colors(composer).sliderColor(),
                            shape
                        ),
                        composer, 0
                    )
                } else {
                    composer.b0()
                }
                Unit
            }
            7 -> {
                /* text in the given style with the theme text color */
                val baseTextStyle = body as TextStyle
                val text = p1 as String
                val composer = p2 as GapComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Only the text argument feeds the flags. Bit 4 is set when g(text) is true
                    // and bit 2 when it is false.
                    changed = changed or (if (!composer.g(text)) 2 else 4)
                }
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    // The text color always comes from textPrimary, whatever color body carried.
                    // changed and 0xe forwards only the text's bits; for example, 4 or 16 = 20
                    // becomes 4.
                    TextKt.c(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(
                            baseTextStyle,
                            AppTheme.colors(composer).textPrimary(),
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214
                        ),
                        composer,
                        changed and 0xe, 0, 131070
                    )
                } else {
                    composer.b0()
                }
                Unit
            }
            8 -> {
                /* kotlinx SemaphoreAndMutexImpl cancellation callback */
                val semaphore = body as SemaphoreAndMutexImpl
                // All three parameters are ignored. The branch only calls d on the captured
                // semaphore.
                semaphore.d()
                Unit
            }
            9 -> {
                /* share bottom sheet item: icon above the caption */
                val item = body as ShareBottomSheetState.Item
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Same flag rule as branch 0.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalAlignment: BiasAlignment.Horizontal = Alignment.Companion.o
                    val companion = Modifier.Q
                    // The column measure policy comes from Arrangement.d and the horizontal
                    // alignment o, with 48 passed as the last argument.
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.d, horizontalAlignment, composer, 48)
                    val hashCode = composer.U.hashCode()
                    val map: PersistentCompositionLocalMap = composer.m()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    composer.m0()
                    // composer.T chooses between building a new node through l(factory) and
                    // calling w0. Both paths then go through the same five Updater calls.
                    if (composer.T) {
                        composer.l(factory)
                    } else {
                        composer.w0()
                    }
                    // The Updater calls run in a fixed order: policy, local map, hash code, then
                    // the k entry, then the modifier. Branch 10 repeats the same order.
                    Updater.c(composer, policy, ComposeUiNode.Companion.g)
                    Updater.c(composer, map, ComposeUiNode.Companion.f)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
                    Updater.b(composer, ComposeUiNode.Companion.k)
                    Updater.c(composer, modifier, ComposeUiNode.Companion.d)
                    // The icon is 24 in size, with its tint read from the color resource in
                    // item.iconTint. The caption below it is resolved from item.text.
                    val iconModifier = SizeKt.l(companion, 24f)
                    val painter: Painter = PainterResources_androidKt.a(item.iconRes, composer, 0)
                    val tint = ColorResources_androidKt.a(composer, item.iconTint)
                    IconKt.a(painter, null, iconModifier, tint, composer, 0x188, 0)
                    val textModifier = PaddingKt.k(companion, 4f, 8f, 4f, 0.0f, 8)
                    val text = TextExtensionsKt.resolveString(item.text, composer)
                    // The caption color comes from the R.color.title_button_title resource rather
                    // than from AppTheme.
                    val style = TextStyle.a(
                        TextStyleKt.caption,
                        ColorResources_androidKt.a(composer, R.color.title_button_title),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777214
                    )
                    TextKt.c(
                        text, textModifier, 0L, 0L, null, null, 0L, null, TextAlign(TextAlign.e), 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 130044
                    )
                    // This branch ends with s(true), after the icon and caption have been emitted
                    // inside the node. The other composable branches close only with s(false).
                    composer.s(true)
                } else {
                    composer.b0()
                }
                Unit
            }
            10 -> {
                /* statistics toolbar title and optional subtitle */
                val toolbarState = body as StatisticsToolbarState
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Same flag rule as branch 0.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Q
                    // The column's modifier is the result of AnimationModifierKt.a, and it is
                    // applied through ComposedModifierKt.c before the Updater calls.
                    val animatedModifier = AnimationModifierKt.a(companion)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
                    val hashCode = composer.U.hashCode()
                    val map: PersistentCompositionLocalMap = composer.m()
                    val modifier = ComposedModifierKt.c(composer, animatedModifier)
                    val factory = ComposeUiNode.Companion.b
                    composer.m0()
                    if (composer.T) {
                        composer.l(factory)
                    } else {
                        composer.w0()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.g)
                    Updater.c(composer, map, ComposeUiNode.Companion.f)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
                    Updater.b(composer, ComposeUiNode.Companion.k)
                    Updater.c(composer, modifier, ComposeUiNode.Companion.d)
                    // The title is always emitted. The subtitle below it depends only on whether
                    // toolbarState.subtitle is null.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        toolbarState.title,
                        TextStyle.a(
                            TextStyleKt.smallTitle,
                            ComposeHelpers.toolbarTitleColor(AppTheme.Companion, composer),
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214
                        ),
                        false,
                        null,
                        composer, 0, 121
                    )
                    val subtitle: Text? = toolbarState.subtitle
                    // The null and non-null sides call i0 with the neighbouring integers 698816142
                    // and 698816143, and both end with s(false) before the closing s(true).
                    if (subtitle == null) {
                        composer.i0(698816142)
                        composer.s(false)
                    } else {
                        composer.i0(698816143)
                        // The subtitle uses the footnote style in the secondary text color,
                        // shifted by OffsetKt.b with 1 and -1.
                        ToolbarTextItemKt.ToolbarTextItem(
                            OffsetKt.b(companion, 1f, -1f),
                            subtitle,
                            TextStyle.a(
                                TextStyleKt.footnote,
                                AppTheme.colors(composer).textSecondary(),
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                0L,
                                null,
                                null,
                                16777214
                            ),
                            false,
                            null,
                            composer, 0, 120
                        )
                        composer.s(false)
                    }
                    composer.s(true)
                } else {
                    composer.b0()
                }
                Unit
            }
            11 -> {
                /* text field decorator selection change */
                val prop = body as TextFieldDecoratorModifierNode
                val start = p1 as Int
                val end = p2 as Int
                val isBackward = p3 as Boolean
                // A backward change reads its text and selection from q.a.c(), while a forward one
                // reads from q.f(). The bounds and comparison below then use whichever value was
                // chosen.
                val value: TextFieldCharSequence = if (isBackward) prop.q.a.c() else prop.q.f()
                val selection = value.d
                var changed = true
                // The request must have prop.u set and both ends within 0 to the text length. With
                // a length of 5, the pair 5, 0 passes and 6, 0 returns false.
                if (prop.u && Math.min(start, end) >= 0 && Math.max(start, end) <= value.c.length) {
                    // The selection uses the same packed Long as branch 2. If the request equals
                    // the current selection, no toolbar or range call is made.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val range = TextRangeKt.a(start, end)
                        if (!isBackward && start != end) {
                            // A forward, non-empty range sets the toolbar state to Selection. A
                            // collapsed or backward one sets it to None.
                            prop.s.G(TextToolbarState.Selection)
                        } else {
                            prop.s.G(TextToolbarState.None)
                        }
                        // The new range goes to n for backward changes and to m for forward ones.
                        if (isBackward) {
                            prop.q.n(range)
                        } else {
                            prop.q.m(range)
                        }
                    }
                } else {
                    changed = false
                }
                // Returns true whenever the guard passed, including a request equal to the current
                // selection. Returns false only when u is unset or the range is out of bounds.
                changed
            }
            12 -> {
                /* selection magnifier modifier */
                val selectionManager = body as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                p3 as Int

                // Unlike the Unit branches, this one makes no flag check. The i0 call here and
                // s(false) before returning enclose the whole body, and the Int argument is cast
                // but not used.
                composer.i0(1980580247)
                val density = composer.k(CompositionLocalsKt.h) as Density
                val empty = Composer.Companion.b
                // When T() returns the Composer.Companion.b object, a new state holding
                // IntSize(0L), that is 0 by 0, is created and stored through t0. Later calls reuse
                // the stored state.
                var shared = composer.T()
                if (shared === empty) {
                    shared = SnapshotStateKt.f(IntSize(0L))
                    composer.t0(shared)
                }
                val magnifierReference = shared as MutableState<*>
                // The first lambda is rebuilt when i(selectionManager) is true or nothing is
                // stored yet. It captures the manager and the shared size state, with index 13.
                val showMagnifier = composer.i(selectionManager)
                var centerLambda = composer.T()
                if (showMagnifier || centerLambda === empty) {
                    centerLambda = DispatchLambda2(selectionManager, magnifierReference, 13)
                    composer.t0(centerLambda)
                }
                val toolbarShowing = centerLambda as Function0<*>
                // The second lambda is rebuilt on the same pattern keyed on density. It captures
                // density and the same size state, so both lambdas see one shared value.
                val magnifierPosition = composer.g(density)
                var sizeLambda = composer.T()
                if (magnifierPosition || sizeLambda === empty) {
                    sizeLambda = MagnifierSizeLambda(density, magnifierReference, 2)
                    composer.t0(sizeLambda)
                }
                val magnifierSize = sizeLambda as Function1<*, *>
                // Both lambdas go to androidx.compose.foundation.text.selection.c. The result is
                // attached to the incoming modifier through ComposedModifierKt.a with
                // InspectableValueKt.a.
                val magnifier = androidx.compose.foundation.text.selection.c(toolbarShowing, magnifierSize)
                val result = ComposedModifierKt.a(modifier, InspectableValueKt.a, magnifier)
                composer.s(false)
                result
            }
            13 -> {
                /* topic image, or an outlined placeholder icon when there is none */
                val topic = body as FileSource?
                val scope = p1 as BoxScope
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // Bits 2 and 4 come from g(scope), as in branch 5. With 0x13 and 18, for example,
                // a flag value of 18 skips to b0.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.g(scope)) 2 else 4)
                }
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    // A non-null FileSource is loaded as an image. A null one shows NoTopicIcon
                    // instead, and each side uses its own i0 integer followed by s(false).
                    if (topic != null) {
                        composer.i0(-1775624411)
                        // Both sides apply the same padding and then size 36. The image is clipped
                        // and the placeholder icon is bordered with the same
                        // RoundedCornerShapeKt.a shape, so the two fill matching slots.
                        val clipped = ClipKt.a(
                            SizeKt.l(PaddingKt.k(Modifier.Q, 16f, 8f, 0.0f, 8f, 4), 36f),
                            RoundedCornerShapeKt.a
                        )
                        // Only the image is aligned in the box with scope.b and
                        // Alignment.Companion.e. The placeholder icon gets no alignment.
                        val aligned = scope.b(clipped, Alignment.Companion.e)
                        val contentScale = ContentScale.Companion.b
                        val placeholderColor = AppTheme.colors(composer).placeholderColor()
                        // While loading, a plain color placeholder is shown, taken from the
                        // theme's placeholder color.
                        AsyncImageKt.loadFileImage(
                            aligned,
                            topic,
                            Placeholder.FromColor(placeholderColor),
                            false,
                            contentScale,
                            composer, 24576, 8
                        )
                        composer.s(false)
                    } else {
                        composer.i0(-1775137959)
                        val sized = SizeKt.l(PaddingKt.k(Modifier.Q, 16f, 8f, 0.0f, 8f, 4), 36f)
                        // The border is 1.2 wide in the theme border color, around the same
                        // padded, sized area.
                        NoTopicIconKt.NoTopicIcon(
                            BorderKt.a(sized, 1.2f, AppTheme.colors(composer).borderColor(), RoundedCornerShapeKt.a),
                            composer, 0
                        )
                        composer.s(false)
                    }
                } else {
                    composer.b0()
                }
                Unit
            }
            else -> {
                /* kotlinx MutexImpl cancellation callback: clears the owner, then unlocks */
                val mutex = body as MutexImpl
                // Reached for any index outside 0 to 13, including the 14 set by the secondary
                // constructor, so body must be a MutexImpl here. The h field is reset to null
                // before l(null) is called.
                MutexImpl.h.set(mutex, null)
                mutex.l(null)
                Unit
            }
        }
    }
}
