/*
 * Builds one of several small Compose UI pieces through a single three-argument function object.
 * The constructor's contentIndex picks the piece that invoke renders, and onClick is the one
 * action that every piece receives. Every branch except index 5 casts p1 to a layout scope, p2 to
 * the GapComposer and p3 to an Int of flags. It then tests the flags and either emits a button,
 * toolbar icon, bottom sheet header or icon, or calls b0. Index 5 instead treats p1 as a Modifier
 * and returns a clickable Modifier rather than Unit. Nothing is kept between calls apart from
 * values the composer stores through T and t0.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.OpaqueKey
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp

import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHeaderItemKt
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButtonKt
import ru.galnelio.core_common.compose.modifier.ClickableNoRippleKt
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItemKt
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramBottomSheetKt
import ru.galnelio.feature_subscriptions_impl.component.PlusModalLayoutKt

/**
 * Both constructor values are fixed for the object's life, so one instance always renders the same
 * piece with the same action, and a different piece or action needs a new instance.
 */
class ComposableContentLambda6(
    val contentIndex: Int,
    val onClick: Function0<*>
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Dispatches on contentIndex: every index from 0 to 28 has an explicit case, and any other
     * value, such as 29 or -1, reaches the final else. Each cast throws when its argument is not
     * of the cast type, including a null p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (contentIndex) {
            // MessageDialog button tinted with the theme colour
            0, 3, 13, 16, 25 -> {
                p1 as FlowRowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                // Drawing goes ahead unless bits 0x10 and 0x01 of the flags read exactly 16 and 0:
                // flags 0, 1 or 17 give true, while 16 or 48 give false.
                val shouldDraw = (flags and 0x11) != 16
                // Y receives the lowest flag bit and shouldDraw, and only a true answer builds the
                // button; otherwise b0 is called instead.
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    // Only 0, 3, 13, 16 and 25 enter this branch, so the else id is in practice
                    // the one used for index 25.
                    val textRes = when (contentIndex) {
                        0 -> 2132017186
                        3 -> 2132017757
                        13 -> 2132017615
                        16 -> 2132017688
                        else -> 2132018197
                    }
                    val label = StringResources_androidKt.b(composer, textRes)
                    val variant = ButtonVariant.Medium
                    // This tint is the only argument that differs from the 8, 18, 23 branch, which
                    // passes 0L in the same position.
                    val tintColor = AppTheme.colorScheme(composer).dialogButtonColor()
                    TertiaryButtonKt.TertiaryButton(
                        null, label, null, onClick, tintColor, 0L, variant, false, false, 0L, null,
                        composer, 0, 0, 1957
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            // MessageDialog button with the default colour
            8, 18, 23 -> {
                p1 as FlowRowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    // Index 23 has its own label, while 8 and 18 share the else id.
                    val textRes = when (contentIndex) {
                        23 -> 2132017624
                        else -> 2132017700
                    }
                    val label = StringResources_androidKt.b(composer, textRes)
                    val variant = ButtonVariant.Medium
                    TertiaryButtonKt.TertiaryButton(
                        null, label, null, onClick, 0L, 0L, variant, false, false, 0L, null,
                        composer, 0, 0, 1973
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            // SimpleToolbar icon tinted with the toolbar icon colour
            1, 2, 4, 11, 14, 15, 17, 19, 26 -> {
                // All nine indices make an identical call with toolbarIconColor, so only onClick
                // tells their output apart.
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    ToolbarIconItemKt.ToolbarIconItem(
                        null, R.drawable.ic_arrow_left_24, AppTheme.colorScheme(composer).toolbarIconColor(), onClick,
                        null, false, false, composer, 0, 113
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            // Emits the same ToolbarIconItem call as the nine-index group above, with the same
            // icon, tint and ints.
            27 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val padding: Float = PlusModalLayoutKt.modalPadding
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    ToolbarIconItemKt.ToolbarIconItem(
                        null, R.drawable.ic_arrow_left_24, AppTheme.colorScheme(composer).toolbarIconColor(), onClick,
                        null, false, false, composer, 0, 113
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            7 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    // Unlike the other arrow-icon branches, this one passes 0L as the colour and
                    // 117 instead of 113 as the final int.
                    ToolbarIconItemKt.ToolbarIconItem(
                        null, R.drawable.ic_arrow_left_24, 0L, onClick, null, false, false, composer, 0, 117
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            12 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    // This branch uses a different drawable id and the secondaryIconColor tint.
                    ToolbarIconItemKt.ToolbarIconItem(
                        null, 2131231347, AppTheme.colorScheme(composer).secondaryIconColor(), onClick,
                        null, false, false, composer, 0, 113
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            22 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    ToolbarIconItemKt.ToolbarIconItem(
                        null, R.drawable.ic_arrow_left_24, ThemeColorAccessors.toolbarIconTint(AppTheme, composer), onClick,
                        null, false, false, composer, 0, 113
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            24 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    ToolbarIconItemKt.ToolbarIconItem(
                        null, R.drawable.ic_arrow_left_24, Color.c, onClick, null, false, false, composer, 384, 113
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            // Composed modifier: clickable with the current indication
            5 -> {
                p1 as Modifier
                val composer = p2 as GapComposer
                p3 as Int
                // Each i0 in this branch is matched by one s(false). The outer i0 closes at the
                // end, and the inner one closes inside whichever if-branch runs, so both paths
                // make two i0 calls and two s(false) calls.
                composer.i0(-756081143)
                val key: OpaqueKey = ComposerKt.a
                // The indication is read from the composer through IndicationKt.a and may be null,
                // in which case it is passed on as null.
                val indication = composer.k(IndicationKt.a) as Indication?
                var source: MutableInteractionSource? = null
                // For an IndicationNodeFactory, no interaction source is made and null goes to the
                // clickable. Otherwise, when T returns Composer.Companion.b, a source from
                // InteractionSourceKt.a is stored with t0, and the value T returns is used after
                // that.
                if (indication is IndicationNodeFactory) {
                    composer.i0(-1604682242)
                    composer.s(false)
                } else {
                    composer.i0(-1604549624)
                    var remembered = composer.T()
                    if (remembered == Composer.Companion.b) {
                        remembered = InteractionSourceKt.a()
                        composer.t0(remembered)
                    }
                    source = remembered as MutableInteractionSource?
                    composer.s(false)
                }
                // This is the only branch whose result is a Modifier rather than Unit, so callers
                // of index 5 receive the clickable chain built on Modifier.Q.
                val clickableModifier = ClickableKt.a(Modifier.Q, source, indication, true, null, onClick)
                composer.s(false)
                return clickableModifier
            }
            // SimpleDialog with a button at the bottom of a full-width box
            6, 9, 10 -> {
                p1 as BoxScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    val companion = Modifier.Q
                    // The measure policy, composition local map and materialized modifier are all
                    // computed before the node is started, because the Updater calls below consume
                    // them.
                    val fillModifier = SizeKt.e(companion, 1.0f)
                    val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.b, false)
                    val hashCode = composer.U.hashCode()
                    val map: PersistentCompositionLocalMap = composer.m()
                    val materializedModifier = ComposedModifierKt.c(composer, fillModifier)
                    val constructor = ComposeUiNode.Companion.b
                    // The node setup runs in a fixed order. First m0 starts it, then l with the
                    // node constructor runs when composer.T is true, or w0 runs otherwise. Next
                    // the Updater calls apply the policy, local map, hash of composer.U and
                    // modifier. Finally s(true), after the button, pairs with this m0.
                    composer.m0()
                    if (composer.T) {
                        composer.l(constructor)
                    } else {
                        composer.w0()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.g)
                    Updater.c(composer, map, ComposeUiNode.Companion.f)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
                    Updater.b(composer, ComposeUiNode.Companion.k)
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The button is aligned with Alignment.Companion.j through BoxScopeInstance.a
                    // instead of through the cast p1.
                    val buttonModifier = BoxScopeInstance.a.b(companion, Alignment.Companion.j)
                    val label = StringResources_androidKt.b(composer, R.string.action_dismiss)
                    val variant = ButtonVariant.Medium
                    // Index 6 takes the dialogButtonColor tint, while 9 and 10 pass 0L and
                    // otherwise make the same call with the same dismiss label.
                    if (contentIndex == 6) {
                        val tintColor = AppTheme.colorScheme(composer).dialogButtonColor()
                        TertiaryButtonKt.TertiaryButton(
                            buttonModifier, label, null, onClick, tintColor, 0L, variant, false, false, 0L, null,
                            composer, 0, 0, 1956
                        )
                    } else {
                        TertiaryButtonKt.TertiaryButton(
                            buttonModifier, label, null, onClick, 0L, 0L, variant, false, false, 0L, null,
                            composer, 0, 0, 1972
                        )
                    }
                    composer.s(true)
                } else {
                    composer.b0()
                }
                return Unit
            }
            20 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    // The header gets a Text.Resource label, and 384 is passed as the final int,
                    // where index 28 passes 48.
                    SimpleBottomSheetHeaderItemKt.SimpleBottomSheetHeaderItem(
                        null, Text.Resource(2132017723), onClick, composer, 384
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            // Trailing icon that is clickable without a ripple
            21 -> {
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                var flags = p3 as Int
                // When neither bit 2 nor bit 4 of the flags is set, g(modifier) chooses which one
                // to add: true adds 4 and false adds 2, so flags 0 become 4 or 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.g(modifier)) 4 else 2
                }
                // This test masks with 0x13 against 18 instead of 0x11 against 16, so bit 2 also
                // counts. Flags 18 give false, and 22 give 18, also false. Flags 20 give 16, which
                // is true.
                val shouldDraw = (flags and 0x13) != 18
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    val dpCompanion = Dp.b
                    // The size step is applied to the modifier passed in p1, so the icon's chain
                    // starts from the caller's modifier rather than from a fresh one.
                    val sizedModifier = SizeKt.l(modifier, 20f)
                    // A new ClickActionLambda wrapping onClick is stored with t0 whenever
                    // g(onClick) is true or T returns Composer.Companion.b; otherwise the value T
                    // returned is passed to clickableNoRipple.
                    val changed = composer.g(onClick)
                    var remembered = composer.T()
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = ClickActionLambda(2, onClick)
                        composer.t0(remembered)
                    }
                    val iconModifier = ClickableNoRippleKt.clickableNoRipple(
                        sizedModifier, false, remembered as Function0<*>, 7
                    )
                    // The painter comes from a fixed drawable id, the content description is null
                    // and the tint is trailingIconColor.
                    val painter: Painter = PainterResources_androidKt.a(2131231214, composer, 0)
                    val tint = AppTheme.colorScheme(composer).trailingIconColor()
                    IconKt.a(painter, null, iconModifier, tint, composer, 8, 0)
                } else {
                    composer.b0()
                }
                return Unit
            }
            28 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val animationSpec: TweenSpec<*> = PostSourceTelegramBottomSheetKt.sheetTweenSpec
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    // Unlike index 20, this header passes null for the label and 48 as the final
                    // int.
                    SimpleBottomSheetHeaderItemKt.SimpleBottomSheetHeaderItem(
                        null, null, onClick, composer, 48
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
            else -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val flags = p3 as Int
                val shouldDraw = (flags and 0x11) != 16
                if (composer.Y(flags and 1, shouldDraw)) {
                    val key: OpaqueKey = ComposerKt.a
                    // This is the same call as the nine-index toolbar group except that the tint
                    // is alternateIconColor.
                    ToolbarIconItemKt.ToolbarIconItem(
                        null, R.drawable.ic_arrow_left_24, AppTheme.colorScheme(composer).alternateIconColor(), onClick,
                        null, false, false, composer, 0, 113
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }
        }
    }
}
