/*
 * Renders one button of a given ButtonVariant as a Compose function taking a Composer and an
 * integer of flags. The constructor captures the click callback, modifier, variant, state flags,
 * colors, icon, arrangement and label. invoke derives the height, the corner shape and the enabled
 * state from them, and passes these to SurfaceKt.b together with a content lambda built from
 * ButtonContent. When the composer reports nothing to redo, the whole group is skipped and the
 * earlier output stays.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.button.ButtonVariant;

public final class ButtonVariantSurface implements Function2 {
    /**
     * Used only through the enabled state, where it is combined with disabled; it is not passed to
     * ButtonContent.
     */
    public final boolean checked;
    /**
     * Feeds the enabled state and is also forwarded to ButtonContent.
     */
    public final boolean disabled;
    public final long containerColor;
    public final Function0 onClick;
    public final Painter icon;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Modifier modifier;
    public final ButtonVariant variant;
    public final long iconTint;
    public final long textColor;
    public final String label;

    public ButtonVariantSurface(Function0 function0, Modifier modifier, ButtonVariant buttonVariant, boolean checked, boolean disabled, long containerColor, Painter painter, Arrangement.Horizontal horizontal, long iconTint, long textColor, String string) {
        this.onClick = function0;
        this.modifier = modifier;
        this.variant = buttonVariant;
        this.checked = checked;
        this.disabled = disabled;
        this.containerColor = containerColor;
        this.icon = painter;
        this.horizontalArrangement = horizontal;
        this.iconTint = iconTint;
        this.textColor = textColor;
        this.label = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int intValue = (Integer)object2;
        GapComposer gapComposer = (GapComposer)composer;
        // The body runs when the low two flag bits differ from 2. When those bits equal 2, it runs
        // only if the composer does not allow skipping. For example, flags 2 with skipping allowed
        // go to skipToGroupEnd, while flags 0 or 3 run the body.
        if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            // The semantics lambda is created the first time this slot is empty and is reused
            // afterwards, so the modifier gets the same instance on every recomposition.
            Object remembered = gapComposer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new DispatchFunction2(6);
                gapComposer.updateRememberedValue(remembered);
            }
            Function1 semantics = (Function1)remembered;
            Modifier semanticsModifier = SemanticsModifierKt.a(this.modifier, false, semantics);
            ButtonVariant variant = this.variant;
            float height = variant.height;
            Dp.Companion dpCompanion = Dp.Companion;
            // The variant's height is applied on top of the caller's modifier after it has been
            // wrapped with semantics.
            Modifier modifier = ComposeJvmAliases.height(semanticsModifier, height);
            // Enabled only when checked is true and disabled is false. For example, checked=true
            // with disabled=false gives true, and checked=false gives false whatever disabled is.
            boolean enabled = this.checked && !this.disabled;
            // The variant's iconPadding is reused as the corner size of the shape.
            RoundedCornerShape roundedCornerShape = ComposeJvmAliases.RoundedCornerShape(variant.iconPadding);
            long contentColor = ComposeJvmAliases.getTransparent();
            // The fixed integer key keeps the same content lambda instance across recompositions,
            // while the values it captures are refreshed each time this runs.
            ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableLambda(1613517576, true, new ButtonContent(this.disabled, this.icon, variant, this.horizontalArrangement, this.iconTint, this.textColor, this.label), gapComposer, 54);
            // containerColor comes from the caller, while contentColor is fixed to ComposeJvmAliases.getTransparent() for
            // every variant.
            SurfaceKt.b(this.onClick, modifier, enabled, roundedCornerShape, this.containerColor, contentColor, 0.0F, null, content, gapComposer, 196608, 960);
        } else {
            // Nothing is emitted here; the composer keeps what this group produced last time.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
