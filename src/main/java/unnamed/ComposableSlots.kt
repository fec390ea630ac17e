/*
 * Supplies four lambda bodies behind one Function3, picking one by the variant given at
 * construction. Variants 0 to 2 are composable slots: a toolbar back-arrow item, a medium tertiary
 * button and a 48f-sized icon, and each passes the stored onClick on as its click action. Any
 * other variant is a measure block. That block calls onClick for a Dp value and measures the child
 * against constraints built from it.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_theme.AppTheme

/**
 * For the composable variants, onClick is only handed on. The measure variant calls it on every
 * measure pass and needs it to return a Dp.
 */
class ComposableSlots(
    private val variant: Int,
    private val onClick: () -> Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Variants above 2 all fall through to the measure overload. A caller whose arguments do not
     * match the variant's types gets a ClassCastException from these casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> invoke(p1 as BoxScope, p2 as Composer, p3 as Int)
        1 -> invoke(p1 as FlowRowScope, p2 as Composer, p3 as Int)
        2 -> invoke(p1 as RowScope, p2 as Composer, p3 as Int)
        else -> invoke(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
    }

    private fun invoke(scope: RowScope, composer: Composer, intValue: Int) {
        val gapComposer = composer as GapComposer
        // Only bits 0 and 4 of intValue are read. For example, 16 gives 16 and 0, so the second
        // argument is false, while 17 gives 17 and 1, so it is true.
        if (gapComposer.Y(intValue and 1, (intValue and 0x11) != 16)) {
            // The item is built with the left-arrow drawable, the theme's iconTint and onClick.
            // The remaining arguments are fixed literals.
            ToolbarIconItem(
                null,
                R.drawable.ic_arrow_left_24,
                AppTheme.resolveColorScheme(gapComposer).iconTint,
                onClick,
                null,
                false,
                false,
                gapComposer,
                0,
                113
            )
        } else {
            gapComposer.b0()
        }
    }

    private fun invoke(scope: FlowRowScope, composer: Composer, intValue: Int) {
        val gapComposer = composer as GapComposer
        if (gapComposer.Y(intValue and 1, (intValue and 0x11) != 16)) {
            // The label is resolved through the same composer and shown on a Medium tertiary
            // button coloured with the theme's buttonContent.
            val text = StringResources_androidKt.b(gapComposer, 2132018498)
            val buttonVariant = ButtonVariant.Medium
            val contentColor = AppTheme.resolveColorScheme(gapComposer).buttonContent
            TertiaryButton(
                null,
                text,
                null,
                onClick,
                contentColor,
                0L,
                buttonVariant,
                false,
                false,
                0L,
                null,
                gapComposer,
                0,
                0,
                1957
            )
        } else {
            gapComposer.b0()
        }
    }

    private fun invoke(scope: BoxScope, composer: Composer, intValue: Int) {
        val gapComposer = composer as GapComposer
        if (gapComposer.Y(intValue and 1, (intValue and 0x11) != 16)) {
            // The Modifier is clipped with RoundedCornerShapeKt.a before it is passed to
            // ClickableKt.d together with onClick.
            val modifier = ClickableKt.d(15, ClipKt.clip(Modifier, RoundedCornerShapeKt.a), null, onClick, false)
            val iconModifier = PaddingKt.g(SizeKt.l(modifier, 48f), 12f)
            // The icon has no content description, so null is passed, and it is tinted with the
            // theme's iconTint.
            val painter: Painter = PainterResources_androidKt.painterResource(2131231214, gapComposer, 0)
            val tint = AppTheme.resolveColorScheme(gapComposer).iconTint
            IconKt.a(painter, null, iconModifier, tint, gapComposer, 8, 0)
        } else {
            gapComposer.b0()
        }
    }

    private fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): Any? {
        val textFieldConstant = TextFieldImplKt.a
        // Casting the result of onClick to Dp throws if onClick returns anything else.
        val xdp = (onClick() as Dp).value
        val xdp1 = constraints.value

        // When the Dp value is NaN, 0 is passed in place of scope.L0(xdp), so the constraints are
        // never built from a NaN.
        val placeable = measurable.u(
            Constraints.a(0, 0, ConstraintsKt.f(if (!xdp.isNaN()) scope.L0(xdp) else 0, xdp1), 0, 11, constraints.value)
        )

        // The layout takes exactly the placeable's measured width and height.
        return MeasureScope.w0(scope, placeable.width, placeable.height, PlacementAction(placeable, 10))
    }
}
