/*
 * Acts as one Compose Function3 whose kind selects a body: kinds 0 and 1 extend a Modifier with a
 * draw block or a click handler, kinds 2 to 5 emit a ToolbarIconItem inside a RowScope, and any
 * other kind is a measure block for a single Measurable. The flag is the only value every kind
 * reads; captured is a Function0 for kinds 0 to 5 and a State for the measure kind. Each
 * composable body opens its own group with i0 and closes it with s(false) on every path, so edits
 * must keep those calls paired.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_theme.AppTheme

class ToolbarLambda(val kind: Int, val captured: Any?, val flag: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stores a Function0 as captured, so it suits kinds 0 to 5 only; the measure kind needs the
     * primary constructor with a State.
     */
    constructor(flag: Boolean, function: Function0<Unit>, kind: Int) : this(kind = kind, captured = function, flag = flag)
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> run {
            val function = captured as Function0<Unit>
            val modifier = first as Modifier
            val composer = second as Composer
            val changed = third as Int
            composer as GapComposer
            composer.i0(-196777734)
            val key = ComposerKt.a
            // The value read through TextSelectionColorsKt.a is cast to TextSelectionColors, and
            // its a field supplies the colour handed to the draw block.
            val selectionColor = (composer.k(TextSelectionColorsKt.a) as TextSelectionColors).a
            val invalid = composer.f(selectionColor) or composer.g(function) or composer.h(flag)
            var drawBlock = composer.T()
            // A new HighlightDrawLambda is built and passed to t0 when any of f, g or h reports
            // true for the colour, function or flag, or when T() returns Composer.Companion.b;
            // otherwise the object from T() is reused.
            if (invalid || drawBlock === Composer.Companion.b) {
                drawBlock = HighlightDrawLambda(selectionColor, function, flag)
                composer.t0(drawBlock)
            }
            val modifier2 = DrawModifierKt.c(modifier, drawBlock as Function1<DrawScope, Unit>)
            composer.s(false)
            modifier2
        }
        1 -> run {
            val function = captured as Function0<Unit>
            val modifier = first as Modifier
            val composer = second as Composer
            val changed = third as Int
            composer as GapComposer
            composer.i0(1599368036)
            val key = ComposerKt.a
            var interactionSource = composer.T()
            // The interaction source is created only when T() returns Composer.Companion.b and is
            // not keyed on function or flag, so later changes to those reach ClickableKt.a without
            // replacing it.
            if (interactionSource === Composer.Companion.b) {
                interactionSource = InteractionSourceKt.a()
                composer.t0(interactionSource)
            }
            // flag and function go straight into ClickableKt.a on every call, with null for the
            // two other optional arguments.
            val modifier2 = ClickableKt.a(modifier, interactionSource as MutableInteractionSource, null, flag, null, function)
            composer.s(false)
            modifier2
        }
        2 -> run {
            val function = captured as Function0<Unit>
            val scope = first as RowScope
            val composer = second as Composer
            val changed = third as Int
            composer as GapComposer
            // Skips the body when the group is unchanged
            if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                val key = ComposerKt.a
                val state = flag
                // The colour choice runs in its own group, with a different i0 key per branch, so
                // the active and the plain colour are never read in the same group.
                val color = if (state) run {
                    composer.i0(-1438301253)
                    val color = AppTheme.resolveColorScheme(composer).activeIconColor()
                    composer.s(false)
                    color
                } else run {
                    composer.i0(-1438299558)
                    val color = AppTheme.resolveColorScheme(composer).iconColor()
                    composer.s(false)
                    color
                }
                // flag is passed both to pick the colour above and as the state argument, so the
                // icon and its tint always switch together.
                ToolbarIconItem(null, 2131231347, color, function, null, false, state, composer, 0, 49)
            } else composer.b0()
            Unit
        }
        3 -> run {
            val function = captured as Function0<Unit>
            val scope = first as RowScope
            val composer = second as Composer
            val changed = third as Int
            composer as GapComposer
            // The second argument of Y is false only when changed has bit 4 set and bit 0 clear:
            // changed 16 gives false, while 17 or 0 gives true.
            if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                val key = ComposerKt.a
                val state = flag
                val color = if (state) run {
                    composer.i0(1532488735)
                    val color = AppTheme.resolveColorScheme(composer).activeIconColor()
                    composer.s(false)
                    color
                } else run {
                    composer.i0(1532569056)
                    val color = AppTheme.resolveColorScheme(composer).iconColor()
                    composer.s(false)
                    color
                }
                // Kinds 2 to 5 differ only in their group keys; the icon, its arguments and the
                // flag handling match, so a change to one usually belongs in all four.
                ToolbarIconItem(null, 2131231347, color, function, null, false, state, composer, 0, 49)
            } else composer.b0()
            Unit
        }
        4 -> run {
            val function = captured as Function0<Unit>
            val scope = first as RowScope
            val composer = second as Composer
            val changed = third as Int
            composer as GapComposer
            // Same gate as the kinds above: b0 runs instead of the body only when Y returns false.
            if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                val key = ComposerKt.a
                val state = flag
                val color = if (state) run {
                    composer.i0(-2011163141)
                    val color = AppTheme.resolveColorScheme(composer).activeIconColor()
                    composer.s(false)
                    color
                } else run {
                    composer.i0(-2011161574)
                    val color = AppTheme.resolveColorScheme(composer).iconColor()
                    composer.s(false)
                    color
                }
                // 0 and 49 are passed unchanged as the two trailing integer arguments, just as in
                // the other icon kinds.
                ToolbarIconItem(null, 2131231347, color, function, null, false, state, composer, 0, 49)
            } else composer.b0()
            Unit
        }
        5 -> run {
            val function = captured as Function0<Unit>
            val scope = first as RowScope
            val composer = second as Composer
            val changed = third as Int
            composer as GapComposer
            // Identical to kinds 2 to 4 apart from the i0 keys in the two colour branches below.
            if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                val key = ComposerKt.a
                val state = flag
                val color = if (state) run {
                    composer.i0(-1327626719)
                    val color = AppTheme.resolveColorScheme(composer).activeIconColor()
                    composer.s(false)
                    color
                } else run {
                    composer.i0(-1327625280)
                    val color = AppTheme.resolveColorScheme(composer).iconColor()
                    composer.s(false)
                    color
                }
                // When Y returns false, b0 runs and no ToolbarIconItem is emitted on this call.
                ToolbarIconItem(null, 2131231347, color, function, null, false, state, composer, 0, 49)
            } else composer.b0()
            Unit
        }
        else -> run {
            // In this kind, captured holds a State and is passed on unread to PlacementLambda,
            // which receives it with the Placeable and the flag.
            val state = captured as State<*>
            val scope = first as MeasureScope
            val measurable = second as Measurable
            val constraints = third as Constraints
            val id = SegmentedButtonKt.a
            // The measurable is measured once with constraints.a, and the resulting Placeable's a
            // and b become the two size arguments of w0.
            val placeable = measurable.u(constraints.a)
            // Placement is deferred to PlacementLambda kind 2, which receives the captured state,
            // the measured Placeable and the flag.
            scope.w0(placeable.a, placeable.b, PlacementLambda(2, state, placeable, flag))
        }
    }

}
