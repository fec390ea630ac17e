/*
 * Recomposes one of three composables from a stored long and one content object; which constructor
 * ran sets the kind. Kind 0 emits AndroidCursorHandle_androidKt.b, either inside a box sized by
 * SizeKt.k from the long or directly with the modifier. Kind 1 calls SimpleBottomSheetHandleItem
 * with the modifier and the long. Kind 2 calls TextFieldImplKt.c with the long and a Function2.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHandleItemKt;

public final class SizedBoxLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final long size;

    /**
     * Parameter order picks the kind: (long, Modifier) gives 0, (Modifier, long, int) gives 1, and
     * (long, Function2, int) gives 2.
     */
    public SizedBoxLambda(long size, Modifier modifier) {
        this.kind = 0;
        this.size = size;
        this.content = modifier;
    }

    public SizedBoxLambda(Modifier modifier, long size, int i) {
        this.kind = 1;
        this.content = modifier;
        this.size = size;
    }

    public SizedBoxLambda(long size, Function2 function, int i) {
        this.kind = 2;
        this.size = size;
        this.content = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object content = this.content;
        long size = this.size;
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) content;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                float handleDimension = AndroidCursorHandle_androidKt.a;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                GapComposer gapComposer = (GapComposer) composer;
                // For example, changed = 2 gives shouldCompose false and forceFlag 0, and changed
                // = 1 gives true and 1. When shouldExecute returns false, the group is skipped.
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // the size is specified (not DpSize.Unspecified)
                    if (size != 9205357640488583168L) {
                        // The two branches use different replace group keys, so the composer can
                        // tell them apart when size moves from one case to the other.
                        gapComposer.startReplaceGroup(-1244013944);
                        // SizeKt.k extends the stored modifier, taking DpSize.b(size) second and
                        // DpSize.a(size) third. The box measure policy uses top-center alignment.
                        Modifier sizedModifier = SizeKt.k(modifier, DpSize.b(size), DpSize.a(size), 0.0f, 0.0f, 12);
                        Alignment.Companion.getClass();
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
                        // Long.hashCode folds the 64-bit key into an int by XOR-ing its two
                        // halves; for example, a key of 0x100000002 gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(gapComposer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, sizedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        gapComposer.startReusableNode();
                        // While the composer is inserting, a node is created from the
                        // ComposeUiNode constructor; otherwise the existing node is reused. Either
                        // way, the setters below act on that node.
                        if (gapComposer.getInserting()) {
                            gapComposer.createNode(constructor);
                        } else {
                            gapComposer.useNode();
                        }
                        // The measure policy, composition locals, key hash and materialized
                        // modifier each go through ComposeJvmAliases.set with the matching
                        // ComposeUiNode setter. reconcile runs before the modifier is set.
                        ComposeJvmAliases.set(gapComposer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeJvmAliases.set(gapComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeJvmAliases.set(gapComposer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeJvmAliases.set(gapComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // The stored modifier already reached the box through SizeKt.k, so the
                        // child gets null in its place and 1 as its second argument.
                        AndroidCursorHandle_androidKt.b(0, 1, gapComposer, null);
                        gapComposer.endNode();
                        gapComposer.endReplaceGroup();
                    } else {
                        gapComposer.startReplaceGroup(-1243644858);
                        // With no sized box, the stored modifier is passed straight to the child,
                        // with 0 as the second argument.
                        AndroidCursorHandle_androidKt.b(0, 0, gapComposer, modifier);
                        gapComposer.endReplaceGroup();
                    }
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 1:
                Modifier handleModifier = (Modifier) content;
                ((Integer) changedArg).getClass();
                // Kinds 1 and 2 only null-check changed and pass updateChangedFlags(1), so the
                // caller's changed bits are not forwarded.
                SimpleBottomSheetHandleItemKt.SimpleBottomSheetHandleItem(handleModifier, size, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Function2 function = (Function2) content;
                ((Integer) changedArg).getClass();
                TextFieldImplKt.c(size, function, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
