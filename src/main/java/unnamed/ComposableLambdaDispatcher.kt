/*
 * Implements one three-argument function whose body is picked by the kind fixed at construction,
 * so a single class can serve as many separate lambdas. Kinds 0 and 1 act as layout measure
 * blocks: they take a MeasureScope, a Measurable and Constraints, and return what MeasureScope.w0
 * gives back. Kind 2 takes a Modifier and a composer and returns a new Modifier. Every other kind
 * emits content through the composer in p2 and returns Unit, and most of them first read a
 * change-flag Int from p3 and ask GapComposer.Y whether to emit. Arguments are cast with as, so a
 * kind handed arguments of the wrong types throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import kotlin.jvm.functions.Function3
import ru.galnelio.core_common.compose.FillParentLoaderKt
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItemKt
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.TextStyleKt
import ru.galnelio.core_theme.colorScheme.DarkColorScheme
import ru.galnelio.core_utils.text.Text

/**
 * Dispatches the composable lambdas of several screens; [kind] selects the lambda.
 */
class ComposableLambdaDispatcher(@JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on kind with a when expression, and any kind outside 0 to 28 falls to the else
     * branch. Branches 0, 1 and 2 return their own value. All other branches drop through to the
     * final return of Unit, so callers of those kinds only ever see Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The bar space from L0 is doubled. That doubled amount is both passed to
                // ConstraintsKt.i with constraints.a and taken off the reported width, so the
                // measuring step and the reported size use the same figure.
                val horizontalBarSpace = scope.L0(AccessibilityUtilKt.a)
                val horizontalPadding = horizontalBarSpace * 2
                val placeable = measurable.u(ConstraintsKt.i(horizontalPadding, constraints.a, 0))
                // Worked example: a bar space of 5 with a placeable of width 120 and height 40
                // gives a padding of 10 and a reported size of 110 by 40. The undoubled 5 goes to
                // PlacementLambdas together with mode 1 and the placeable.
                return MeasureScope.w0(
                    scope,
                    placeable.a - horizontalPadding,
                    placeable.b,
                    PlacementLambdas(horizontalBarSpace, 1, placeable)
                )
            }

            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Mirror of kind 0 on the other axis. The doubled space is the third argument of
                // ConstraintsKt.i, with 0 first, and it is taken off the height instead of the
                // width.
                val verticalBarSpace = scope.L0(AccessibilityUtilKt.b)
                val verticalPadding = verticalBarSpace * 2
                val placeable = measurable.u(ConstraintsKt.i(0, constraints.a, verticalPadding))
                // Example: a bar space of 3 with a placeable of 200 by 50 reports 200 by 44.
                // PlacementLambdas gets mode 0 here, not the 1 used by kind 0.
                return MeasureScope.w0(
                    scope,
                    placeable.a,
                    placeable.b - verticalPadding,
                    PlacementLambdas(verticalBarSpace, 0, placeable)
                )
            }

            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                // The i0 call with this fixed key is matched by s(false) just before the return.
                // Any new early exit added in between must still reach s(false).
                composer.i0(-2126899193)
                // Only the a color of the TextSelectionColors read through composer.k is kept. The
                // draw block below depends on nothing else.
                val handleColor = (composer.k(TextSelectionColorsKt.a) as TextSelectionColors).a
                val companion = Modifier.Q
                val changed = composer.f(handleColor)
                // The draw block is remembered and only recreated when the handle color changes
                var drawBlock: Any? = composer.T()
                // A stored value equal to Composer.Companion.b means nothing has been stored yet.
                // That makes the first run always build a ColorDrawLambdas with mode 2, even when
                // changed is false.
                if (changed || drawBlock === Composer.Companion.b) {
                    drawBlock = ColorDrawLambdas(handleColor, 2)
                    composer.t0(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val result = modifier.G(DrawModifierKt.c(companion, drawBlock as Function1<Any?, Unit>))
                composer.s(false)
                return result
            }

            3 -> {
                val composer = p2 as Composer
                // Ignores p1 and p3 and calls FillParentLoader on every invocation, with no
                // change-flag check at all.
                FillParentLoaderKt.FillParentLoader(0, 1, composer, null)
            }

            4 -> {
                val state = p1 as SliderState
                val composer = p2 as Composer
                var changed = p3 as Int
                // When both bits under mask 6 are zero, they are filled in here: 4 when the
                // composer's check on state returns true, 2 otherwise. Bit 8 chooses which check
                // runs: g when it is clear, i when it is set.
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) (composer as GapComposer).g(state)
                        else (composer as GapComposer).i(state)) 4 else 2
                }
                val composer1 = composer as GapComposer
                // With mask 0x13, the second argument to Y is false only when those bits read
                // exactly 18. Example: changed 16 with g(state) false becomes 18, giving false.
                // With g(state) true it becomes 20, and 20 and 0x13 is 16, giving true.
                if (composer1.Y(changed and 1, (changed and 0x13) != 18)) {
                    val companion = Modifier.Q
                    // The same 4 goes to RoundedCornerShapeKt.a as the corner size and to SizeKt.f
                    // as the size. Changing one without the other changes how the rounding relates
                    // to the track size.
                    val trackSize = 4f
                    val modifier = SizeKt.f(ClipKt.a(companion, RoundedCornerShapeKt.a(trackSize)), trackSize)
                    val policy = RowKt.a(Arrangement.b, Alignment.Companion.k, composer1, 0)
                    // The hash from composer1.U and the map from m() are read before m0. They are
                    // written back only after it, through the Updater calls.
                    val hashCode = composer1.U.hashCode()
                    val map = composer1.m()
                    val modifier1 = ComposedModifierKt.c(composer1, modifier)
                    val factory = ComposeUiNode.Companion.b
                    composer1.m0()
                    // Exactly one of l(factory) or w0() runs, chosen by composer1.T. It runs after
                    // m0 and before the five Updater calls.
                    if (composer1.T) {
                        composer1.l(factory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy, ComposeUiNode.Companion.g)
                    Updater.c(composer1, map, ComposeUiNode.Companion.f)
                    Updater.a(composer1, hashCode, ComposeUiNode.Companion.j)
                    Updater.b(composer1, ComposeUiNode.Companion.k)
                    Updater.c(composer1, modifier1, ComposeUiNode.Companion.d)
                    val rowScope = RowScopeInstance.a
                    // Played part and remaining part of the track, weighted by the slider value
                    val playedModifier = rowScope.a(companion, Math.max(0.01f, state.c()), true).G(SizeKt.b)
                    // Both colors come from AppTheme.colors: trackActive for this first box,
                    // trackInactive for the second.
                    val playedColor = AppTheme.colors(composer1).trackActive()
                    val shape = RectangleShapeKt.a
                    BoxKt.a(BackgroundKt.b(playedModifier, playedColor, shape), composer1, 0)
                    BoxKt.a(
                        BackgroundKt.b(
                            rowScope.a(companion, 1.01f - state.c(), true).G(SizeKt.b),
                            AppTheme.colors(composer1).trackInactive(),
                            shape
                        ),
                        composer1,
                        0
                    )
                    // Pairs with m0 above. Both boxes are emitted between the two calls, so a new
                    // child belongs before this line.
                    composer1.s(true)
                } else {
                    // Reached when Y returns false; no track content is emitted on this call.
                    composer1.b0()
                }
            }

            5 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                // With mask 0x11, the second argument is false only when those bits read exactly
                // 16. So changed 16 gives false, while 17 or 0 give true. The same test guards
                // kinds 5, 7 to 9, 11 to 21, and 25 to 28.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // A Spacer sized with SizeKt.o at 12. Kinds 9 and 19 build theirs with
                    // SizeKt.f at 8 and 19 instead.
                    SpacerKt.a(composer, SizeKt.o(Modifier.Q, 12f))
                } else {
                    composer.b0()
                }
            }

            6 -> {
                val composer = p2 as Composer
                val modifier = SizeKt.c(Modifier.Q, 1.0f)
                // No change flags are read, so the painter lookup and Image run on every call. The
                // modifier comes from SizeKt.c with 1.0.
                val painter = PainterResources_androidKt.a(2131231317, composer, 0)
                ImageKt.a(painter, modifier, null, null, 0.0f, null, composer, 392, 120)
            }

            7 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources_androidKt.b(composer, 2132017663)
                    val style = TextStyleKt.bodyText
                    // The color goes straight to TextKt.c from ThemeColors.textColor, with plain
                    // bodyText as the style. Kinds 12 to 14 instead fold that color into the style
                    // through TextStyle.a and pass 0L in the color slot.
                    TextKt.c(
                        text, null, ThemeColors.textColor(AppTheme, composer), 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, style, composer, 0, 0, 131066
                    )
                } else {
                    composer.b0()
                }
            }

            8 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Uses companies_title through Text.Resource and passes null in the style
                    // slot. Kinds 18, 20 and 21 do the same with their own resource ids.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null, Text.Resource(R.string.companies_title), null, false, null, composer, 0, 125
                    )
                } else {
                    composer.b0()
                }
            }

            9 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.f(Modifier.Q, 8f))
                } else {
                    composer.b0()
                }
            }

            10 -> {
                val colors = p1 as ContextMenuColors
                val composer = p2 as Composer
                var changed = p3 as Int
                // Only the g check is used here, unlike kinds 4 and 22, which switch to i when bit
                // 8 is set. g false yields 2, and true yields 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (!(composer as GapComposer).g(colors)) 2 else 4
                }
                val composer1 = composer as GapComposer
                if (composer1.Y(changed and 1, (changed and 0x13) != 18)) {
                    // A single box with padding from ContextMenuSpec.m, size from
                    // ContextMenuSpec.l, and background colors.c. Its fill therefore follows
                    // whichever ContextMenuColors arrive in p1.
                    BoxKt.a(
                        BackgroundKt.b(
                            SizeKt.f(
                                SizeKt.e(PaddingKt.i(Modifier.Q, 0.0f, ContextMenuSpec.m, 1), 1.0f),
                                ContextMenuSpec.l
                            ),
                            colors.c,
                            RectangleShapeKt.a
                        ),
                        composer1,
                        0
                    )
                } else {
                    composer1.b0()
                }
            }

            11 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                // Empty content: only skips the group when nothing changed
                if (!composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    composer.b0()
                }
            }

            12 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // The string comes from its resource id through StringResources_androidKt.b,
                    // with no modifier. Kinds 13 and 14 differ by adding a 24 padding built with
                    // PaddingKt.i.
                    TextKt.c(
                        StringResources_androidKt.b(composer, 2132017713), null, 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        TextStyle.a(
                            TextStyleKt.bodyText, ThemeColors.textColor(AppTheme, composer), 0L, null, null, 0L, 0,
                            0L, null, null, 16777214
                        ),
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.b0()
                }
            }

            13 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // PaddingKt.i gets 24, then 0.0, then 2. Kind 14 builds the identical
                    // modifier.
                    val modifier = PaddingKt.i(Modifier.Q, 24f, 0.0f, 2)
                    TextKt.c(
                        StringResources_androidKt.b(composer, 2132017594), modifier, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(
                            TextStyleKt.bodyText, ThemeColors.textColor(AppTheme, composer), 0L, null, null, 0L, 0,
                            0L, null, null, 16777214
                        ),
                        composer, 48, 0, 131068
                    )
                } else {
                    composer.b0()
                }
            }

            14 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = PaddingKt.i(Modifier.Q, 24f, 0.0f, 2)
                    // Same modifier, style and flag values as kind 13. Only the string resource id
                    // differs between the two kinds.
                    TextKt.c(
                        StringResources_androidKt.b(composer, 2132017603), modifier, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(
                            TextStyleKt.bodyText, ThemeColors.textColor(AppTheme, composer), 0L, null, null, 0L, 0,
                            0L, null, null, 16777214
                        ),
                        composer, 48, 0, 131068
                    )
                } else {
                    composer.b0()
                }
            }

            15 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // A toolbar title whose style is TextStyle.a applied to
                    // TextStyleKt.toolbarTitle with the theme text color. Kinds 16, 17 and 26
                    // repeat this exact call with other strings.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        Text.Resource(2132017606),
                        TextStyle.a(
                            TextStyleKt.toolbarTitle, ThemeColors.textColor(AppTheme, composer),
                            0L, null, null, 0L, 0, 0L,
                            null, null, 16777214
                        ), false,
                        null, composer, 0, 121
                    )
                } else {
                    composer.b0()
                }
            }

            16 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Same call shape as kind 15; only the resource id passed to Text.Resource
                    // changes.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        Text.Resource(2132017619),
                        TextStyle.a(
                            TextStyleKt.toolbarTitle, ThemeColors.textColor(AppTheme, composer),
                            0L, null, null, 0L, 0, 0L,
                            null, null, 16777214
                        ), false,
                        null, composer, 0, 121
                    )
                } else {
                    composer.b0()
                }
            }

            17 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Same call shape as kind 15 again, differing only in the resource id.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        Text.Resource(2132017638),
                        TextStyle.a(
                            TextStyleKt.toolbarTitle, ThemeColors.textColor(AppTheme, composer),
                            0L, null, null, 0L, 0, 0L,
                            null, null, 16777214
                        ), false,
                        null, composer, 0, 121
                    )
                } else {
                    composer.b0()
                }
            }

            18 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Passes null instead of a TextStyle, as kinds 8, 20 and 21 do, with a
                    // trailing 125 rather than the 121 used by the styled variants.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        Text.Resource(2132017695), null, false,
                        null, composer, 0, 125
                    )
                } else {
                    composer.b0()
                }
            }

            19 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Spacer sized at 19 with SizeKt.f, the same builder kind 9 uses at 8.
                    SpacerKt.a(composer, SizeKt.f(Modifier.Q, 19f))
                } else {
                    composer.b0()
                }
            }

            20 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Another null-style toolbar item, differing from kinds 18 and 21 only in the
                    // resource id.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        Text.Resource(2132017727), null, false,
                        null, composer, 0, 125
                    )
                } else {
                    composer.b0()
                }
            }

            21 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Another null-style toolbar item, differing from kinds 18 and 20 only in the
                    // resource id.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        Text.Resource(2132017734), null, false,
                        null, composer, 0, 125
                    )
                } else {
                    composer.b0()
                }
            }

            22 -> {
                // Runs the same steps as kind 4 line for line, so an edit to one kind leaves the
                // other as it was.
                val state = p1 as SliderState
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Example with bit 8 set: changed 8 has no bits under mask 6, so i(state)
                    // decides and changed becomes 12 or 10. Both give true below, since 12 and
                    // 0x13 is 0 and 10 and 0x13 is 2.
                    changed = changed or if (if ((changed and 8) == 0) (composer as GapComposer).g(state)
                        else (composer as GapComposer).i(state)) 4 else 2
                }
                val composer1 = composer as GapComposer
                if (composer1.Y(changed and 1, (changed and 0x13) != 18)) {
                    val companion = Modifier.Q
                    val trackSize = 4f
                    val modifier = SizeKt.f(ClipKt.a(companion, RoundedCornerShapeKt.a(trackSize)), trackSize)
                    val policy = RowKt.a(Arrangement.b, Alignment.Companion.k, composer1, 0)
                    val hashCode = composer1.U.hashCode()
                    val map = composer1.m()
                    val modifier1 = ComposedModifierKt.c(composer1, modifier)
                    val factory = ComposeUiNode.Companion.b
                    composer1.m0()
                    if (composer1.T) {
                        composer1.l(factory)
                    } else {
                        composer1.w0()
                    }
                    Updater.c(composer1, policy, ComposeUiNode.Companion.g)
                    Updater.c(composer1, map, ComposeUiNode.Companion.f)
                    Updater.a(composer1, hashCode, ComposeUiNode.Companion.j)
                    Updater.b(composer1, ComposeUiNode.Companion.k)
                    Updater.c(composer1, modifier1, ComposeUiNode.Companion.d)
                    val rowScope = RowScopeInstance.a
                    // Played part and remaining part of the track, weighted by the slider value
                    val playedModifier = rowScope.a(companion, Math.max(0.01f, state.c()), true).G(SizeKt.b)
                    val playedColor = AppTheme.colors(composer1).trackActive()
                    val shape = RectangleShapeKt.a
                    BoxKt.a(BackgroundKt.b(playedModifier, playedColor, shape), composer1, 0)
                    BoxKt.a(
                        BackgroundKt.b(
                            rowScope.a(companion, 1.01f - state.c(), true).G(SizeKt.b),
                            AppTheme.colors(composer1).trackInactive(),
                            shape
                        ),
                        composer1,
                        0
                    )
                    composer1.s(true)
                } else {
                    composer1.b0()
                }
            }

            23 -> {
                val composer = p2 as Composer
                // No change flags are read, so the icon is produced on every call. The size is 16
                // from SizeKt.l, on top of a modifier from PaddingKt.k carrying an 8.
                val modifier = SizeKt.l(PaddingKt.k(Modifier.Q, 0.0f, 0.0f, 8f, 0.0f, 11), 16f)
                val painter = PainterResources_androidKt.a(2131231225, composer, 0)
                IconKt.a(painter, null, modifier, 0L, composer, 392, 8)
            }

            24 -> {
                val composer = p2 as Composer
                val companion = Modifier.Q
                // The background color is fixed to DarkColorScheme.darkColors.background passed
                // through Color.b with 0.6, so it does not follow AppTheme. The indicator color
                // below does come from AppTheme.colors.
                val modifier = BackgroundKt.b(
                    ClipKt.a(SizeKt.l(companion, 48f), RoundedCornerShapeKt.a),
                    Color.b(DarkColorScheme.darkColors.background, 0.6f),
                    RectangleShapeKt.a
                )
                val policy = BoxKt.d(Alignment.Companion.b, false)
                // Unlike kinds 4, 22 and 25, which read composer1.U, this kind hashes the value
                // returned by ComposablesKt.b(composer).
                val hashCode = ComposablesKt.b(composer).hashCode()
                val composer1 = composer as GapComposer
                val map = composer1.m()
                val modifier1 = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                // Runs with no check of p3, so this box and its indicator are emitted on every
                // invocation. The m0 here is closed by s(true) after the indicator.
                composer1.m0()
                if (composer1.T) {
                    composer1.l(factory)
                } else {
                    composer1.w0()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.g)
                Updater.c(composer, map, ComposeUiNode.Companion.f)
                Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
                Updater.b(composer, ComposeUiNode.Companion.k)
                Updater.c(composer, modifier1, ComposeUiNode.Companion.d)
                // The indicator is sized 33 and placed with BoxScopeInstance.a.b and
                // Alignment.Companion.f inside the 48 box built above.
                val indicatorModifier = BoxScopeInstance.a.b(SizeKt.l(companion, 33f), Alignment.Companion.f)
                ProgressIndicatorKt.a(
                    indicatorModifier, AppTheme.colors(composer).progressIndicator(), 0.0f, 0L, 0, 0.0f,
                    composer, 0, 60
                )
                composer1.s(true)
            }

            25 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Q
                    val modifier = SizeKt.c(companion, 1.0f)
                    val policy = BoxKt.d(Alignment.Companion.b, false)
                    val hashCode = composer.U.hashCode()
                    val map = composer.m()
                    val modifier1 = ComposedModifierKt.c(composer, modifier)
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
                    Updater.c(composer, modifier1, ComposeUiNode.Companion.d)
                    val boxScope = BoxScopeInstance.a
                    // One tint, Color.e, is shared by the progress indicator and the ColorFilter
                    // on the image, so changing it recolors both together.
                    val tint = Color.e
                    // The indicator modifier is SizeKt.c with 1.0 plus a 7 padding from
                    // PaddingKt.g. The 24 image is emitted after it, inside the same box and
                    // before s(true).
                    ProgressIndicatorKt.a(
                        PaddingKt.g(SizeKt.c(companion, 1.0f), 7f), tint, 2f, 0L, 0, 0.0f, composer,
                        438, 56
                    )
                    val iconModifier = boxScope.b(SizeKt.l(companion, 24f), Alignment.Companion.f)
                    val filter = ColorFilter.Companion.a(ColorFilter.b, tint)
                    val painter = PainterResources_androidKt.a(2131231556, composer, 0)
                    ImageKt.a(painter, iconModifier, null, null, 0.0f, filter, composer, 1572872, 56)
                    composer.s(true)
                } else {
                    composer.b0()
                }
            }

            26 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // Like kinds 15 to 17, but the title comes from R.string.nickname_editor_title
                    // instead of a raw resource id.
                    ToolbarTextItemKt.ToolbarTextItem(
                        null,
                        Text.Resource(R.string.nickname_editor_title),
                        TextStyle.a(
                            TextStyleKt.toolbarTitle, ThemeColors.textColor(AppTheme, composer),
                            0L, null, null, 0L, 0, 0L,
                            null, null, 16777214
                        ), false,
                        null, composer, 0, 121
                    )
                } else {
                    composer.b0()
                }
            }

            27 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val painter = PainterResources_androidKt.a(2131231324, composer, 0)
                    // The tint comes from AppTheme.colors(composer).iconTint(), and the third
                    // argument is null.
                    val tint = AppTheme.colors(composer).iconTint()
                    IconKt.a(painter, null, null, tint, composer, 8, 4)
                } else {
                    composer.b0()
                }
            }

            28 -> {
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    // An 8 box built from PaddingKt.k carrying a 4, sized with SizeKt.l, and
                    // passed to ClipKt.a with RoundedCornerShapeKt.a. It is then filled with the
                    // theme thumb color.
                    val modifier = ClipKt.a(
                        SizeKt.l(PaddingKt.k(Modifier.Q, 0.0f, 4f, 0.0f, 0.0f, 13), 8f),
                        RoundedCornerShapeKt.a
                    )
                    BoxKt.a(BackgroundKt.b(modifier, AppTheme.colors(composer).thumb(), RectangleShapeKt.a), composer, 0)
                } else {
                    composer.b0()
                }
            }

            else -> {
                // Fallback for every kind not listed, including negatives and values above 28. p1
                // must be a String, or the cast throws.
                val currentText = p1 as String
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Only when the bits under mask 6 are still zero: sets 4 when g(currentText)
                    // is true and 2 when it is false.
                    changed = changed or if (!(composer as GapComposer).g(currentText)) 2 else 4
                }
                val composer1 = composer as GapComposer
                if (composer1.Y(changed and 1, (changed and 0x13) != 18)) {
                    // changed and 0xe forwards only bits 1 to 3 of the flags as TextKt.c's first
                    // flag argument; for changed 20 that is 4. The style is bodyText with Color.e
                    // applied through TextStyle.a.
                    TextKt.c(
                        currentText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(TextStyleKt.bodyText, Color.e, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                        composer1, changed and 0xe, 0, 131070
                    )
                } else {
                    composer1.b0()
                }
            }
        }
        // Reached by every branch from kind 3 onward. Kinds 0 to 2 have already returned their own
        // values.
        return Unit
    }
}
