/*
 * Provides one three-argument Compose function whose output is chosen by the integer kind. Each
 * branch draws a different piece of UI from the three captured values (first, second and third)
 * plus the scope, composer and flags passed to invoke. Most branches turn the flags in p3 into a
 * run-or-skip value, hand it with the low bit to Y on the GapComposer, and call only b0 when Y
 * returns false; kinds 2 and 3 have no such check and always emit. Layout nodes are emitted with
 * one repeated sequence: measure policy, local map, hash and composed modifier, then m0, then l or
 * w0 depending on T, the Updater calls, the children and a closing s(true). Click and draw lambdas
 * are cached through T and t0 and rebuilt only when the change checks on their captures report a
 * difference.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ChainParams
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.HorizontalChainReference
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLElement
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLString
import kotlin.jvm.internal.Reflection
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButtonKt
import ru.galnelio.core_common.compose.contextualMenu.simple.SimpleContextualMenuItemKt
import ru.galnelio.core_common.compose.entities.RadioButtonTextEntityKt
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarKt
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.TextStyleKt
import ru.galnelio.core_theme.colorScheme.DarkColorScheme
import ru.galnelio.core_utils.text.CreateTextHelperFunctionsKt
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_gallery.component.PlaybackKt
import ru.galnelio.feature_gallery.mvvm.model.GalleryState
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramBottomSheetKt
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState
import ru.galnelio.feature_reaction.component.ReactionsMenuKt
import ru.galnelio.feature_reaction.component.`ReactionsMenuKt$ReactionsMenu$lambda$10$1$1$0$0$$inlined$sortedBy$1`
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessCallbacks
import ru.galnelio.osnova.mvvm.gif.GifBottomSheetContent
import ru.galnelio.osnova.mvvm.gif.GifViewModel

/**
 * Composable content lambdas shared by several screens; [kind] selects which body runs.
 */
class ComposableSlotLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only kind 1 uses this constructor, and its positional order is (third, first, second). A
     * call with (a, b, c) stores a in third, b in first and c in second. Kind 1 then reads third
     * as the first menu action, first as the dismiss callback shared by both items, and second as
     * the second menu action.
     */
    constructor(third: Function0<*>, first: Function0<*>, second: Function0<*>) : this(first, second, third, 1)

    /**
     * Every branch returns Unit. p1 is read only by kinds 5 and 7 and by the default branch, which
     * need a layout scope; the others ignore it. Every branch except kinds 2 and 3 also casts p2
     * to GapComposer, so any other Composer implementation fails there with ClassCastException. A
     * kind paired with captures of the wrong types fails the same way at its first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 7 have their own branches. Any other value, negative ones included, runs the
        // constraint-layout branch at the end.
        when (kind) {
            0 -> {
                // Kind 0 draws a column with one radio row for each entry of CommentAccess.h and
                // marks as selected the row that equals first.
                val access = first as CommentAccess
                val callbacks = second as CommentAccessCallbacks
                val onDismiss = third as Function0<Unit>
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The body is skipped only when bit 4 of the flags is set and bit 0 is clear. For
                // p3 = 16, 16 and 0x11 is 16, so shouldRun is false. For p3 = 17 or 0, the masked
                // value is 17 or 0 and shouldRun is true. Y receives this together with the low
                // bit, and its result alone picks between emitting and b0.
                val shouldRun = (intValue and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.Y(intValue and 1, shouldRun)) {
                    val companion = Modifier.Q
                    val arrangement = Arrangement.d
                    // The measure policy, hash, local map and composed modifier are all taken
                    // before m0. They are then passed to the Updater calls below, each paired with
                    // a ComposeUiNode.Companion member.
                    val policy = ColumnKt.a(arrangement, Alignment.Companion.n, composer1, 0)
                    val hashCode = composer1.U.hashCode()
                    val localMap = composer1.m()
                    val modifier = ComposedModifierKt.c(composer1, companion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    composer1.m0()
                    // T decides between l with the node factory and w0. Either way, every Updater
                    // call after it runs on each pass through this branch.
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy, ComposeUiNode.Companion.g)
                    Updater.c(composer1, localMap, ComposeUiNode.Companion.f)
                    Updater.a(composer1, hashCode, ComposeUiNode.Companion.j)
                    Updater.b(composer1, ComposeUiNode.Companion.k)
                    Updater.c(composer1, modifier, ComposeUiNode.Companion.d)
                    // i0 with this fixed key pairs with the s(false) after the loop, and the
                    // s(true) after that pairs with the column's m0. Changing the loop without
                    // keeping both pairs leaves the calls unbalanced.
                    composer1.i0(473408790)
                    // The cast requires CommentAccess.h to be an AbstractList. Rows follow list
                    // order, and an empty list leaves the column with no children.
                    for (option in CommentAccess.h as AbstractList<CommentAccess>) {
                        val plain = CreateTextHelperFunctionsKt.a(StringResources_androidKt.b(composer1, option.a))
                        val textStyle = TextStyleKt.i
                        val textColor = ComposeHelpers.primaryTextColor(AppTheme.a, composer1)
                        // Equality with the captured access picks the selected row. If access
                        // matches no entry, no row is selected.
                        val selected = access == option
                        // All three checks run because or does not short-circuit. The option's
                        // ordinal stands for the option in the check, so a new callbacks or
                        // onDismiss instance, or a different option at this position, rebuilds the
                        // click action.
                        val changed = composer1.g(callbacks) or composer1.e(option.ordinal) or composer1.g(onDismiss)
                        var onClick = composer1.T()
                        // The cached action is reused unless a capture changed or the slot still
                        // holds Composer.Companion.b. In either of those cases a new
                        // CallbackAction with tag 4 is built and stored with t0, so the next pass
                        // finds it.
                        if (changed || onClick == Composer.Companion.b) {
                            onClick = CallbackAction(callbacks, option, onDismiss, 4)
                            composer1.t0(onClick)
                        }
                        RadioButtonTextEntityKt.a(null, plain, textStyle, textColor, selected, false, null,
                            onClick as Function0<Unit>, composer1, 0, 97)
                    }
                    composer1.s(false)
                    composer1.s(true)
                } else {
                    // When Y returns false, nothing of the column or its rows is emitted and b0 is
                    // the only call.
                    composer1.b0()
                }
                return Unit
            }
            1 -> {
                // Kind 1 draws two contextual menu items, each from a fixed painter and a fixed
                // string resource. The secondary constructor shows how the three captures are
                // ordered.
                val firstAction = third as Function0<Unit>
                val onDismiss = first as Function0<Unit>
                val secondAction = second as Function0<Unit>
                val composer = p2 as Composer
                val intValue = p3 as Int
                val shouldRun = (intValue and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.Y(intValue and 1, shouldRun)) {
                    val painter = PainterResources_androidKt.a(2131231239, composer1, 0)
                    val resource = Text.Resource(2132017714)
                    // The first item's action is rebuilt when firstAction or onDismiss changes. It
                    // uses PairedCallbackAction tag 0, where the second item uses tag 1.
                    val changed = composer1.g(firstAction) or composer1.g(onDismiss)
                    var onClick = composer1.T()
                    if (changed || onClick == Composer.Companion.b) {
                        onClick = PairedCallbackAction(firstAction, onDismiss, 0)
                        composer1.t0(onClick)
                    }
                    // The first item passes 0L for both colour arguments and 8, 10 as its trailing
                    // ints. The second passes theme colours from K and j, with 8, 0.
                    SimpleContextualMenuItemKt.a(painter, 0L, resource, 0L, onClick as Function0<Unit>, composer1, 8, 10)
                    val painter1 = PainterResources_androidKt.a(2131231581, composer1, 0)
                    val resource1 = Text.Resource(2132017718)
                    val iconColor = AppTheme.a(composer1).K()
                    val textColor = AppTheme.a(composer1).j()
                    // onDismiss is captured by both items, so replacing it rebuilds both cached
                    // actions on the same pass.
                    val changed1 = composer1.g(secondAction) or composer1.g(onDismiss)
                    var onClick1 = composer1.T()
                    if (changed1 || onClick1 == Composer.Companion.b) {
                        onClick1 = PairedCallbackAction(secondAction, onDismiss, 1)
                        composer1.t0(onClick1)
                    }
                    SimpleContextualMenuItemKt.a(painter1, iconColor, resource1, textColor, onClick1 as Function0<Unit>,
                        composer1, 8, 0)
                } else {
                    composer1.b0()
                }
                return Unit
            }
            2 -> {
                // Kind 2 draws a toolbar and has no skip check. p3 is only cast, which throws if
                // it is not an Int; its flags are otherwise not read, so this branch emits on
                // every call.
                val onNavigation = first as Function1<Any?, Unit>
                val pagerState = second as PagerState
                val onAction = third as Function1<Any?, Unit>
                val composer = p2 as Composer
                p3 as Int
                // The background is DarkColorScheme.a.a at alpha 0.6 with the rectangle shape, and
                // it is wrapped by the insets modifier from InsetsModifierFactory(20). Each slot
                // lambda is wrapped by ComposableLambdaKt.b under a fixed integer key.
                // onNavigation goes only to the first slot, while pagerState is shared by the
                // second and third.
                SimpleToolbarKt.b(
                    WindowInsetsPadding_androidKt.a(
                        BackgroundKt.b(Modifier.Q, Color.b(DarkColorScheme.a.a, 0.6f), RectangleShapeKt.a),
                        InspectableValueKt.a, InsetsModifierFactory(20)
                    ),
                    ComposableLambdaKt.b(73449866, CallbackSlotContent(onNavigation, 3), composer),
                    ComposableLambdaKt.b(305118377, StateSlotContent(4, pagerState), composer),
                    ComposableLambdaKt.b(536786888, CallbackStateSlotContent(onAction, pagerState, 10), composer),
                    composer, 3504, 0
                )
                return Unit
            }
            3 -> {
                // Kind 3 draws a full-width playback bar from state.c and passes onSeek and
                // onToggle through unchanged. Like kind 2, it always emits.
                val state = first as GalleryState
                val onSeek = second as Function1<Any?, Unit>
                val onToggle = third as Function0<Unit>
                val composer = p2 as Composer
                p3 as Int
                // Kinds 2 and 3 build the same background from DarkColorScheme.a.a with 0.6f, so
                // changing one alone makes the two bars differ.
                val modifier = BackgroundKt.b(SizeKt.e(Modifier.Q, 1.0f), Color.b(DarkColorScheme.a.a, 0.6f),
                    RectangleShapeKt.a)
                // padding fills the first two padding arguments, and 16f and 6f fill the other
                // two. The insets modifier from InsetsModifierFactory(18) then wraps the already
                // padded modifier.
                val padding = 10f
                PlaybackKt.a(
                    WindowInsetsPadding_androidKt.a(PaddingKt.j(modifier, padding, padding, 16f, 6f),
                        InspectableValueKt.a, InsetsModifierFactory(18)),
                    state.c, onSeek, onToggle, composer, 0
                )
                return Unit
            }
            4 -> {
                // Kind 4 draws a surface whose content is GifBottomSheetContent, built from the
                // grid state, the view model and the UI state captured in first, second and third.
                val gridState = first as LazyStaggeredGridState
                val model = second as GifViewModel
                val uiState = third as State<*>
                val composer = p2 as Composer
                val intValue = p3 as Int
                val shouldRun = (intValue and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.Y(intValue and 1, shouldRun)) {
                    // The modifier is SizeKt.c at 1.0f, clipped to a shape that gets radius for
                    // its first two corner arguments and 0.0f for the third. The trailing 12 is
                    // passed to RoundedCornerShapeKt.c as is.
                    val modifier = SizeKt.c(Modifier.Q, 1.0f)
                    val radius = 12f
                    // The content lambda uses the fixed key -1104754861, and the colour comes from
                    // ThemeHelpers.surfaceColor. The other surface arguments are null or zero,
                    // with 12582912 and 122 as the flag ints.
                    SurfaceKt.a(
                        ClipKt.a(modifier, RoundedCornerShapeKt.c(radius, radius, 0.0f, 12)), null,
                        ThemeHelpers.surfaceColor(AppTheme.a, composer1), 0L, 0.0f, 0.0f,
                        ComposableLambdaKt.b(-1104754861, GifBottomSheetContent(gridState, model, uiState), composer1),
                        composer1, 12582912, 122
                    )
                } else {
                    composer1.b0()
                }
                return Unit
            }
            5 -> {
                // Kind 5 draws a sheet body from state, onOpen and onDismiss. It needs p1 to be a
                // ColumnScope and later casts it to ColumnScopeInstance for alignment.
                val state = first as PostSourceTelegramState
                val onOpen = second as Function1<Any?, Unit>
                val onDismiss = third as Function0<Unit>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When bits 1 and 2 of the flags are both clear, g on the scope decides which to
                // add: 4 if g returns true, 2 otherwise. For p3 = 16 with g false, intValue
                // becomes 18, and 18 and 0x13 is 18, so the body is skipped. With g true it
                // becomes 20, the mask gives 16, and the body runs.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as GapComposer).g(scope)) 4 else 2)
                }
                val shouldRun = (intValue and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.Y(intValue and 1, shouldRun)) {
                    val offset = 5f
                    val companion = Modifier.Q
                    val centerHorizontally = Alignment.Companion.o
                    val instance = scope as ColumnScopeInstance
                    // The outer column is passed -offset in the second OffsetKt.c argument. The
                    // first icon below is passed +offset in the same position, so for that icon
                    // the two shifts cancel.
                    val modifier = OffsetKt.c(instance.b(companion, centerHorizontally), 0.0f, -offset, 1)
                    val arrangement = Arrangement.d
                    val policy = ColumnKt.a(arrangement, centerHorizontally, composer1, 48)
                    val hashCode = composer1.U.hashCode()
                    val localMap = composer1.m()
                    val modifier1 = ComposedModifierKt.c(composer1, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    // The five ComposeUiNode.Companion members are held in locals because the
                    // three nodes nested below reuse them.
                    val setPolicy = ComposeUiNode.Companion.g
                    Updater.c(composer1, policy, setPolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.c(composer1, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    Updater.a(composer1, hashCode, setKeyHash)
                    val nodeInit = ComposeUiNode.Companion.k
                    Updater.b(composer1, nodeInit)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer1, modifier1, setModifier)
                    // InfiniteTransitionKt sets up a transition and a float progress between 0.0f
                    // and 1.0f, using the spec from PostSourceTelegramBottomSheetKt.a passed
                    // through AnimationSpecKt.a. Only the draw block below captures progress.
                    val transition = InfiniteTransitionKt.b(composer1, 1)
                    val animationSpec = PostSourceTelegramBottomSheetKt.a
                    val progress = InfiniteTransitionKt.a(transition, 0.0f, 1.0f, AnimationSpecKt.a(animationSpec, 4), null,
                        composer1, 4536, 8)
                    // The first icon is sized 52 by 17 after its +offset shift. The graphics layer
                    // and the draw block both wrap this modifier, in that order.
                    val modifier2 = SizeKt.m(OffsetKt.c(companion, 0.0f, offset, 1), 52f, 17f)
                    // The layer block captures nothing. It is created once, with tag 14, when the
                    // slot holds Composer.Companion.b, and is never rebuilt after that.
                    var layerBlock = composer1.T()
                    val empty = Composer.Companion.b
                    if (layerBlock == empty) {
                        layerBlock = LayerBlock(14)
                        composer1.t0(layerBlock)
                    }
                    val modifier3 = GraphicsLayerModifierKt.a(modifier2, layerBlock as Function1<Any?, Unit>)
                    // The draw block captures progress and is rebuilt, with tag 6, whenever g
                    // reports that the progress object changed.
                    val progressChanged = composer1.g(progress)
                    var drawBlock = composer1.T()
                    if (progressChanged || drawBlock == empty) {
                        drawBlock = StateDrawBlock(progress, 6)
                        composer1.t0(drawBlock)
                    }
                    val modifier4 = DrawModifierKt.c(modifier3, drawBlock as Function1<Any?, Unit>)
                    val painter = PainterResources_androidKt.a(2131231215, composer1, 0)
                    IconKt.a(painter, null, modifier4, 0L, composer1, 8, 8)
                    // The row holds three children: a gradient circle of iconSize containing an
                    // icon, a spacer of width gap, and the default app icon, also of iconSize and
                    // clipped to the same circle.
                    val policy1 = RowKt.a(Arrangement.b, Alignment.Companion.k, composer1, 0)
                    val hashCode1 = composer1.U.hashCode()
                    val localMap1 = composer1.m()
                    val modifier5 = ComposedModifierKt.c(composer1, companion)
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy1, setPolicy)
                    Updater.c(composer1, localMap1, setLocalMap)
                    ComposeHelpers.applyKeyHash(hashCode1, composer1, setKeyHash, composer1, nodeInit)
                    Updater.c(composer1, modifier5, setModifier)
                    val brushCompanion = Brush.a
                    // The two gradient colours are fixed long values converted with ColorKt.c.
                    // They go to Brush.Companion.d as a two-element list, and only this circle
                    // uses them.
                    val startColor = ColorKt.c(4280986606L)
                    val endColor = ColorKt.c(4280458969L)
                    val colors = arrayOf(Color(startColor), Color(endColor))
                    val gradient = Brush.Companion.d(brushCompanion, colors.asList(), 0.0f, 0.0f, 14)
                    val iconSize = 72f
                    val modifier6 = SizeKt.l(companion, iconSize)
                    val circle = RoundedCornerShapeKt.a
                    val modifier7 = BackgroundKt.a(modifier6, gradient, circle, 4)
                    // The box uses Alignment.Companion.f. Its icon is padded on two sides by
                    // iconPadding, sized 48 by 42, clipped to the circle and tinted Color.e.
                    val policy2 = BoxKt.d(Alignment.Companion.f, false)
                    val hashCode2 = composer1.U.hashCode()
                    val localMap2 = composer1.m()
                    val modifier8 = ComposedModifierKt.c(composer1, modifier7)
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy2, setPolicy)
                    Updater.c(composer1, localMap2, setLocalMap)
                    ComposeHelpers.applyKeyHash(hashCode2, composer1, setKeyHash, composer1, nodeInit)
                    Updater.c(composer1, modifier8, setModifier)
                    val iconPadding = 4f
                    val modifier9 = ClipKt.a(
                        SizeKt.m(PaddingKt.k(companion, 0.0f, iconPadding, iconPadding, 0.0f, 9), 48f, 42f), circle)
                    val painter1 = PainterResources_androidKt.a(2131231344, composer1, 0)
                    IconKt.a(painter1, null, modifier9, Color.e, composer1, 3080, 0)
                    // This s(true) closes the gradient box. The two after the app icon close the
                    // row and then the outer column, so the text column below is a sibling of the
                    // icon column inside the sheet's ColumnScope.
                    composer1.s(true)
                    val gap = 24f
                    SpacerKt.a(composer1, SizeKt.o(companion, gap))
                    val modifier10 = ClipKt.a(SizeKt.l(companion, iconSize), circle)
                    IconKt.a(PainterResources_androidKt.a(R.drawable.app_icon_default, composer1, 0), null, modifier10, Color.i,
                        composer1, 3080, 0)
                    composer1.s(true)
                    composer1.s(true)
                    SpacerKt.a(composer1, SizeKt.f(companion, 15f))
                    // The second column is aligned through the captured ColumnScopeInstance again
                    // and padded by horizontalPadding in the first PaddingKt.i argument.
                    val modifier11 = instance.b(companion, centerHorizontally)
                    val horizontalPadding = 20f
                    val modifier12 = PaddingKt.i(modifier11, horizontalPadding, 0.0f, 2)
                    val policy3 = ColumnKt.a(arrangement, centerHorizontally, composer1, 48)
                    val hashCode3 = composer1.U.hashCode()
                    val localMap3 = composer1.m()
                    val modifier13 = ComposedModifierKt.c(composer1, modifier12)
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy3, setPolicy)
                    Updater.c(composer1, localMap3, setLocalMap)
                    ComposeHelpers.applyKeyHash(hashCode3, composer1, setKeyHash, composer1, nodeInit)
                    Updater.c(composer1, modifier13, setModifier)
                    // The title and the description come from fixed string resources. Only the
                    // description sets a TextAlign, TextAlign.e, and it is coloured from T on the
                    // theme instead of the primary text colour.
                    val title = StringResources_androidKt.b(composer1, 2132018316)
                    val titleStyle = TextStyleKt.l
                    TextKt.c(title, null, ComposeHelpers.primaryTextColor(AppTheme.a, composer1), 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, titleStyle, composer1, 0, 0, 131066)
                    SpacerKt.a(composer1, SizeKt.f(companion, 8f))
                    val description = StringResources_androidKt.b(composer1, 2132018315)
                    val descriptionStyle = TextStyleKt.e
                    val descriptionColor = AppTheme.a(composer1).T()
                    val center = TextAlign.e
                    TextKt.c(description, null, descriptionColor, 0L, null, null, 0L, null, TextAlign(center), 0L, 0,
                        false, 0, 0, descriptionStyle, composer1, 0, 0, 130042)
                    SpacerKt.a(composer1, SizeKt.f(companion, gap))
                    val modifier14 = SizeKt.e(companion, 1.0f)
                    // The button label is a formatted string resource whose only argument is
                    // state.a, so the label follows the current state.
                    val formatArgs = arrayOfNulls<Any>(1)
                    formatArgs[0] = state.a
                    val buttonText = StringResources_androidKt.a(2132018314, formatArgs, composer1)
                    val buttonBackground = AppTheme.a(composer1).x()
                    val buttonContent = AppTheme.a(composer1).T()
                    val variant = ButtonVariant.XLarge.i
                    // The click action captures onOpen, state and onDismiss and is rebuilt with
                    // tag 11 when any of them changes. The button's content colour reuses the same
                    // T theme colour as the description.
                    val changed = composer1.g(onOpen) or composer1.g(state) or composer1.g(onDismiss)
                    var onClick = composer1.T()
                    if (changed || onClick == empty) {
                        onClick = CallbackAction(onOpen, state, onDismiss, 11)
                        composer1.t0(onClick)
                    }
                    TertiaryButtonKt.a(modifier14, buttonText, null, onClick as Function0<Unit>, buttonContent,
                        buttonBackground, variant, false, false, 0L, null, composer1, 6, 0, 1924)
                    // The bottom spacer reuses horizontalPadding as its size, so changing the side
                    // padding also changes this gap.
                    SpacerKt.a(composer1, SizeKt.f(companion, horizontalPadding))
                    // This closes the text column. It is the fourth s(true), matching the four m0
                    // calls in this branch.
                    composer1.s(true)
                } else {
                    composer1.b0()
                }
                return Unit
            }
            6 -> {
                // Kind 6 draws one reaction menu item for each reaction in first, after sorting
                // them with the comparator from ReactionsMenuKt.
                val list = first as ImmutableList<*>
                val onSelect = second as Function1<Any?, Unit>
                val onDismiss = third as Function0<Unit>
                val composer = p2 as Composer
                val intValue = p3 as Int
                val shouldRun = (intValue and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.Y(intValue and 1, shouldRun)) {
                    // sortedWith returns a new list and leaves first as it is. Kotlin's sort is
                    // stable, so reactions with equal keys keep their order from first.
                    val sorted = (list as Iterable<ReactionUi>).sortedWith(
                        `ReactionsMenuKt$ReactionsMenu$lambda$10$1$1$0$0$$inlined$sortedBy$1`<ReactionUi>()
                    )
                    for (ui in sorted) {
                        val image = ui.g
                        val selected = ui.c
                        // enabled is the negation of ui.e, so a reaction whose e is true is passed
                        // as not enabled. ui.c goes straight to the selected argument.
                        val enabled = !ui.e
                        // The reaction is checked with i, while both callbacks are checked with g.
                        // The action is rebuilt, with tag 13, when either callback or the reaction
                        // changes.
                        val changed = composer1.g(onSelect) or composer1.i(ui) or composer1.g(onDismiss)
                        var onClick = composer1.T()
                        if (changed || onClick == Composer.Companion.b) {
                            onClick = CallbackAction(onSelect, ui, onDismiss, 13)
                            composer1.t0(onClick)
                        }
                        ReactionsMenuKt.a(null, image, selected, enabled, onClick as Function0<Unit>, composer1, 0)
                    }
                } else {
                    composer1.b0()
                }
                return Unit
            }
            7 -> {
                // Kind 7 puts the header in a full-width row, then calls content and footer
                // directly in the caller's ColumnScope.
                val header = first as Function3<Any?, Any?, Any?, Any?>
                val content = second as ComposableLambdaImpl
                val footer = third as Function3<Any?, Any?, Any?, Any?>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // The flags are completed the same way as in kind 5. With p3 = 0 and g false,
                // intValue becomes 2; 2 and 0x13 is 2, so the body runs.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as GapComposer).g(scope)) 4 else 2)
                }
                val shouldRun = (intValue and 0x13) != 18
                val forceFlag = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.Y(forceFlag, shouldRun)) {
                    val companion = Modifier.Q
                    // The row gets 4f in the second padding argument and full width. Only the
                    // header is its child, because s(true) closes the row before content is
                    // called.
                    val modifier = SizeKt.e(PaddingKt.k(companion, 0.0f, 4f, 0.0f, 0.0f, 13), 1.0f)
                    val centerVertically = Alignment.Companion.l
                    val policy = RowKt.a(Arrangement.b, centerVertically, composer1, 48)
                    val hashCode = composer1.U.hashCode()
                    val localMap = composer1.m()
                    val modifier1 = ComposedModifierKt.c(composer1, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy, ComposeUiNode.Companion.g)
                    Updater.c(composer1, localMap, ComposeUiNode.Companion.f)
                    Updater.a(composer1, hashCode, ComposeUiNode.Companion.j)
                    Updater.b(composer1, ComposeUiNode.Companion.k)
                    Updater.c(composer1, modifier1, ComposeUiNode.Companion.d)
                    // The header always gets RowScopeInstance.a and the fixed flags 6, never
                    // values derived from p3.
                    header.invoke(RowScopeInstance.a, composer1, 6)
                    composer1.s(true)
                    // Only bits 1 to 3 of the flags reach content and footer. For example,
                    // intValue = 20 gives 20 and 0xe = 4, and 19 gives 2.
                    val scopeFlags = intValue and 0xe
                    content.invoke(scope, composer1, scopeFlags)
                    footer.invoke(scope, composer1, scopeFlags)
                } else {
                    composer1.b0()
                }
                return Unit
            }
            else -> {
                // The default branch lays out three slots as a horizontal chain inside a
                // ConstraintLayoutScope.
                val startSlot = first as Function3<Any?, Any?, Any?, Any?>
                val centerSlot = second as Function3<Any?, Any?, Any?, Any?>
                val endSlot = third as Function3<Any?, Any?, Any?, Any?>
                val scope = p1 as ConstraintLayoutScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                val slotFlags = 6
                // Unlike kinds 5 and 7, bit 3 picks the check used on the scope: g when the bit is
                // clear, i when it is set. For p3 = 8 with i true, intValue becomes 12; 12 and
                // 0x13 is 0, so the body runs.
                if ((intValue and 6) == 0) {
                    val gapComposer = composer as GapComposer
                    intValue = intValue or
                        (if (if ((intValue and 8) == 0) gapComposer.g(scope) else gapComposer.i(scope)) 4 else 2)
                }
                val shouldRun = (intValue and 0x13) != 18
                val forceFlag = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.Y(forceFlag, shouldRun)) {
                    // scope.e is created the first time it is found null and then kept on the
                    // scope. The three scope.c() results that follow become the start, center and
                    // end references, in that order.
                    if (scope.e == null) {
                        scope.e = scope.ConstrainedLayoutReferences()
                    }
                    val startRef = scope.c()
                    val centerRef = scope.c()
                    val endRef = scope.c()
                    val references = arrayOf<LayoutReference>(startRef, centerRef, endRef)
                    val chainStyle = ChainStyle.d
                    // scope.d is incremented after its value becomes the chain's id, so each pass
                    // through this branch gives the chain a new number.
                    val chainReference = HorizontalChainReference(scope.d++)
                    val contains: CLContainer = CLArray(CharArray(0))
                    // contains receives a() of each reference as a string, in start, center, end
                    // order.
                    for (index in 0 until 3) {
                        val layoutReference = references[index]
                        layoutReference.b.get(Reflection.a(ChainParams::class.java).f())
                        contains.r(CLString.r(layoutReference.a().toString()))
                    }
                    val style: CLContainer = CLArray(CharArray(0))
                    style.r(CLString.r(chainStyle.a))
                    val bias = chainStyle.b
                    // The style array holds the name from chainStyle.a and the bias from
                    // chainStyle.b, with 0.5f used when the bias is null.
                    style.r(CLNumber(bias ?: 0.5f))
                    // The chain entry gets three keys: type holds the string hChain, contains
                    // holds the reference list, and style holds the name and bias pair.
                    val chainContainer = scope.a(chainReference)
                    val type: CLElement = CLString("hChain".toCharArray())
                    type.b = 0L
                    type.p(5)
                    chainContainer.F("type", type)
                    chainContainer.F("contains", contains)
                    chainContainer.F("style", style)
                    // scope.b works as a running hash: each step multiplies by 1009, adds a value
                    // and takes the remainder modulo 1000000007. Starting from 0, this first step
                    // gives 16. Each reference hash and then the style hash are folded in the same
                    // way.
                    scope.b = (scope.b * 1009 + 16) % 1000000007
                    for (index in 0 until 3) {
                        val referenceHash = references[index].hashCode()
                        scope.b = (scope.b * 1009 + referenceHash) % 1000000007
                    }
                    val styleHash = chainStyle.hashCode()
                    scope.b = (scope.b * 1009 + styleHash) % 1000000007
                    // The pixel width is read from the resources of the Context in
                    // AndroidCompositionLocals_androidKt.b. It is then converted through the
                    // Density local before the division.
                    val widthPixels = (composer1.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                        .displayMetrics.widthPixels
                    // a third of the screen width, in dp
                    val thirdWidth = (composer1.k(CompositionLocalsKt.h) as Density).j0(widthPixels) / 3
                    val companion = Modifier.Q
                    var startConstraints = composer1.T()
                    val empty = Composer.Companion.b
                    // The start and center constraint blocks capture nothing, so each is built
                    // once, with tag 19 or 20, and kept after that.
                    if (startConstraints == empty) {
                        startConstraints = ConstrainBlock(19)
                        composer1.t0(startConstraints)
                    }
                    val modifier = ConstraintLayoutScope.b(companion, startRef, startConstraints as Function1<Any?, Unit>)
                    val startArrangement = Arrangement.b
                    val centerVertically = Alignment.Companion.l
                    // All three rows use Alignment.Companion.l and the flag value 54. The start
                    // and center rows use Arrangement.b, and the end row uses Arrangement.c.
                    val policy = RowKt.a(startArrangement, centerVertically, composer1, 54)
                    val hashCode1 = composer1.U.hashCode()
                    val localMap = composer1.m()
                    val modifier1 = ComposedModifierKt.c(composer1, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    val setPolicy = ComposeUiNode.Companion.g
                    Updater.c(composer1, policy, setPolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.c(composer1, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    Updater.a(composer1, hashCode1, setKeyHash)
                    val nodeInit = ComposeUiNode.Companion.k
                    Updater.b(composer1, nodeInit)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer1, modifier1, setModifier)
                    val rowScope = RowScopeInstance.a
                    // Each slot gets the shared RowScopeInstance.a and the fixed slotFlags 6, so
                    // the caller's flags never reach the slots.
                    startSlot.invoke(rowScope, composer1, slotFlags)
                    composer1.s(true)
                    var centerConstraints = composer1.T()
                    if (centerConstraints == empty) {
                        centerConstraints = ConstrainBlock(20)
                        composer1.t0(centerConstraints)
                    }
                    val modifier2 = ConstraintLayoutScope.b(companion, centerRef, centerConstraints as Function1<Any?, Unit>)
                    val policy1 = RowKt.a(startArrangement, centerVertically, composer1, 54)
                    val hashCode2 = composer1.U.hashCode()
                    val localMap1 = composer1.m()
                    val modifier3 = ComposedModifierKt.c(composer1, modifier2)
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy1, setPolicy)
                    Updater.c(composer1, localMap1, setLocalMap)
                    ComposeHelpers.applyKeyHash(hashCode2, composer1, setKeyHash, composer1, nodeInit)
                    Updater.c(composer1, modifier3, setModifier)
                    centerSlot.invoke(rowScope, composer1, slotFlags)
                    composer1.s(true)
                    // The end constraints are rebuilt only when d reports that thirdWidth changed.
                    // Otherwise the cached WidthConstrainBlock keeps the width it was built with.
                    val widthChanged = composer1.d(thirdWidth)
                    var endConstraints = composer1.T()
                    if (widthChanged || endConstraints == empty) {
                        endConstraints = WidthConstrainBlock(thirdWidth)
                        composer1.t0(endConstraints)
                    }
                    val modifier4 = ConstraintLayoutScope.b(companion, endRef, endConstraints as Function1<Any?, Unit>)
                    val policy2 = RowKt.a(Arrangement.c, centerVertically, composer1, 54)
                    val hashCode3 = composer1.U.hashCode()
                    val localMap2 = composer1.m()
                    val modifier5 = ComposedModifierKt.c(composer1, modifier4)
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy2, setPolicy)
                    Updater.c(composer1, localMap2, setLocalMap)
                    ComposeHelpers.applyKeyHash(hashCode3, composer1, setKeyHash, composer1, nodeInit)
                    Updater.c(composer1, modifier5, setModifier)
                    // The end slot is the last child. Its s(true) closes the third row, and since
                    // each row was closed before the next one started, no node stays open.
                    endSlot.invoke(rowScope, composer1, slotFlags)
                    composer1.s(true)
                } else {
                    composer1.b0()
                }
                return Unit
            }
        }
    }
}
