package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.button.ButtonVariant;

/**
 * Button body: a box that holds a content row (an optional icon, then text) and, while loading, a
 * progress indicator.
 */
public final class ButtonContent implements Function2 {
    public final boolean loading;
    public final Painter icon;
    public final ButtonVariant variant;
    public final Arrangement.Horizontal horizontalArrangement;
    public final long progressColor;
    public final long contentColor;
    public final String text;

    public ButtonContent(boolean z, Painter painter, ButtonVariant buttonVariant, Arrangement.Horizontal horizontal, long j, long j2, String str) {
        this.loading = z;
        this.icon = painter;
        this.variant = buttonVariant;
        this.horizontalArrangement = horizontal;
        this.progressColor = j;
        this.contentColor = j2;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        // The same bit test as elsewhere. i = 2 selects the else branch.
        if (gapComposer.Y(intValue & 1, (intValue & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Alignment.a.getClass();
            BiasAlignment biasAlignment = Alignment.Companion.f;
            Modifier.Companion companion = Modifier.Q;
            MeasurePolicy boxPolicy = BoxKt.d(biasAlignment, false);
            int hashCode = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier boxModifier = ComposedModifierKt.c(gapComposer, companion);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Function2 setPolicy = ComposeUiNode.Companion.g;
            Updater.c(gapComposer, boxPolicy, setPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.f;
            Updater.c(gapComposer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.j;
            Updater.a(gapComposer, Integer.valueOf(hashCode), setKeyHash);
            Function1 function1 = ComposeUiNode.Companion.k;
            Updater.b(gapComposer, function1);
            Function2 function2 = ComposeUiNode.Companion.d;
            Updater.c(gapComposer, boxModifier, function2);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            boolean z = this.loading;
            // While loading, the row is still composed but drawn at alpha 0, so the box keeps the
            // row's size. The indicator then sits in that space.
            Modifier alphaModifier = AlphaKt.a(companion, z ? 0.0f : 1.0f).G(SizeKt.b);
            Painter painter = this.icon;
            ButtonVariant buttonVariant = this.variant;
            // With no icon, the start padding equals endPadding, which keeps the text symmetric.
            // For example, endPadding 16 and startPadding 12 give 16/16 without an icon and 12/16
            // with one.
            float f = painter == null ? buttonVariant.endPadding : buttonVariant.startPadding;
            Dp.Companion companion2 = Dp.b;
            Modifier paddedModifier = PaddingKt.k(alphaModifier, f, 0.0f, buttonVariant.endPadding, 0.0f, 10);
            BiasAlignment.Vertical vertical = Alignment.Companion.l;
            // The row reuses the box's nodeFactory and setters, in the same order: policy, local
            // map, key hash, modifier.
            RowMeasurePolicy rowPolicy = RowKt.a(this.horizontalArrangement, vertical, gapComposer, 48);
            int rowHashCode = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap rowLocalMap = gapComposer.m();
            Modifier rowModifier = ComposedModifierKt.c(gapComposer, paddedModifier);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, rowPolicy, setPolicy);
            Updater.c(gapComposer, rowLocalMap, setLocalMap);
            ComposeNodeUtils.applyKeyHash(rowHashCode, gapComposer, setKeyHash, gapComposer, function1);
            Updater.c(gapComposer, rowModifier, function2);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            // contentColor tints both the icon and the text. progressColor is used only by the
            // indicator.
            long j = this.contentColor;
            Painter painter2 = this.icon;
            // Each branch calls i0 once and s(false) once, so either path leaves the calls
            // balanced. Keep them paired when editing.
            if (painter2 != null) {
                gapComposer.i0(-25441404);
                IconKt.a(painter2, null, SizeKt.l(companion, buttonVariant.horizontalPadding), j, gapComposer, 56, 0);
                SpacerKt.a(gapComposer, SizeKt.o(companion, buttonVariant.verticalPadding));
                gapComposer.s(false);
            } else {
                gapComposer.i0(-25072380);
                gapComposer.s(false);
            }
            TextStyle textStyle = buttonVariant.textStyle;
            TextKt.c(this.text, SizeKt.f(companion, buttonVariant.iconSize), j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, gapComposer, 0, 0, 131064);
            // This s(true) closes the row. The indicator below must come after it to be a child of
            // the box rather than of the row.
            gapComposer.s(true);
            if (z) {
                gapComposer.i0(-1924760095);
                // The indicator is kept square by aspect ratio 1 and padded by 4, and it is
                // aligned in the box with the same biasAlignment as the box content.
                ProgressIndicatorKt.a(boxScopeInstance.b(AspectRatioKt.a(SizeKt.h(PaddingKt.g(companion, 4), 0.0f, 36, 1), 1.0f, true), biasAlignment), this.progressColor, 0.0f, 0L, 0, 0.0f, gapComposer, 0, 60);
                gapComposer.s(false);
            } else {
                gapComposer.i0(-1924361280);
                gapComposer.s(false);
            }
            // This s(true) closes the box opened before the row.
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        return Unit.a;
    }
}
