/*
 * Composable button body: a centered box node holds a row with an optional icon, a spacer and the
 * label, and, while loading is true, a ProgressIndicatorKt.a element aligned to the box center.
 * Both nodes are emitted by hand in the same sequence: start a reusable node, create it when
 * inserting or reuse it otherwise, write measure policy, composition locals, key hash and
 * modifier, then close it with endNode. ButtonVariant supplies the paddings, sizes and text style.
 * contentColor tints the icon and the text, while progressColor goes only to the loading element.
 */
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
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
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

public final class ButtonContent implements Function2 {
    /**
     * When true, AlphaKt.a receives 0 instead of 1 for the row, and the ProgressIndicatorKt.a
     * element is added to the box.
     */
    public final boolean loading;
    /**
     * Null means no icon: the row's start padding falls back to the variant's endPadding, and no
     * icon or spacer is emitted.
     */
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
        // Low two bits equal to 2 make the first argument false. A false result skips the whole
        // body with skipToGroupEnd.
        if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            Alignment.Companion.getClass();
            Alignment biasAlignment = Alignment.Companion.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(biasAlignment, false);
            // The 64-bit composite key hash is folded to an int with Long.hashCode, because it is
            // later boxed as an Integer for setKeyHash.
            int hashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(gapComposer, companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            gapComposer.startReusableNode();
            // A node is created only while the composer is inserting; on recomposition useNode
            // takes the node already in place.
            if (gapComposer.getInserting()) {
                gapComposer.createNode(nodeFactory);
            } else {
                gapComposer.useNode();
            }
            // These setter functions are fetched once and reused for the row node, which follows
            // the same write order.
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJvmAliases.set(gapComposer, boxPolicy, setPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJvmAliases.set(gapComposer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJvmAliases.set(gapComposer, Integer.valueOf(hashCode), setKeyHash);
            Function1 function1 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJvmAliases.reconcile(gapComposer, function1);
            Function2 function2 = ComposeUiNode.Companion.getSetModifier();
            ComposeJvmAliases.set(gapComposer, boxModifier, function2);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            boolean z = this.loading;
            Modifier alphaModifier = AlphaKt.a(companion, z ? 0.0f : 1.0f).G(SizeKt.b);
            Painter painter = this.icon;
            ButtonVariant buttonVariant = this.variant;
            // With an icon the start padding is startPadding, without one it is endPadding, and
            // the end padding is always endPadding. For example, startPadding 12 and endPadding 16
            // give 12 and 16 with an icon, and 16 and 16 without one.
            float f = painter == null ? buttonVariant.endPadding : buttonVariant.startPadding;
            Dp.Companion companion2 = Dp.Companion;
            Modifier paddedModifier = ComposeJvmAliases.padding(alphaModifier, f, 0.0f, buttonVariant.endPadding, 0.0f);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            // Row children are centered vertically and spaced by the caller's
            // horizontalArrangement.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(this.horizontalArrangement, vertical, gapComposer, 48);
            int rowHashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = gapComposer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(gapComposer, paddedModifier);
            gapComposer.startReusableNode();
            if (gapComposer.getInserting()) {
                gapComposer.createNode(nodeFactory);
            } else {
                gapComposer.useNode();
            }
            ComposeJvmAliases.set(gapComposer, rowPolicy, setPolicy);
            ComposeJvmAliases.set(gapComposer, rowLocalMap, setLocalMap);
            // ComposeNodeUtils.applyKeyHash receives both the key-hash setter and the deactivation
            // assertion, which the box node used in two separate calls.
            ComposeNodeUtils.applyKeyHash(rowHashCode, gapComposer, setKeyHash, gapComposer, function1);
            ComposeJvmAliases.set(gapComposer, rowModifier, function2);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            long j = this.contentColor;
            Painter painter2 = this.icon;
            if (painter2 != null) {
                // The two branches open replace groups with different keys, so switching between
                // icon and no icon replaces the group instead of matching slots from the other
                // branch.
                gapComposer.startReplaceGroup(-25441404);
                ComposeJvmAliases.Icon(painter2, null, ComposeJvmAliases.size(companion, buttonVariant.horizontalPadding), j, gapComposer, 56, 0);
                SpacerKt.Spacer(ComposeJvmAliases.width(companion, buttonVariant.verticalPadding), gapComposer, 0);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-25072380);
                gapComposer.endReplaceGroup();
            }
            TextStyle textStyle = buttonVariant.textStyle;
            ComposeJvmAliases.Text(this.text, ComposeJvmAliases.height(companion, buttonVariant.iconSize), j, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, gapComposer, 0, 0, 131064);
            // This endNode closes the row, so the loading element below becomes a second child of
            // the box, stacked over the row rather than placed inside it.
            gapComposer.endNode();
            if (z) {
                gapComposer.startReplaceGroup(-1924760095);
                // Its modifier chain starts from padding 4 and is aligned to biasAlignment, the
                // same center used for the box.
                ProgressIndicatorKt.a(boxScopeInstance.align(AspectRatioKt.a(SizeKt.h(PaddingKt.g(companion, 4), 0.0f, 36, 1), 1.0f, true), biasAlignment), this.progressColor, 0.0f, 0L, 0, 0.0f, gapComposer, 0, 60);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-1924361280);
                gapComposer.endReplaceGroup();
            }
            // Closes the box node opened at the start of the body.
            gapComposer.endNode();
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
