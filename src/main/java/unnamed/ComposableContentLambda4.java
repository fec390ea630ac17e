/*
 * Adapts a composable lambda to a function that takes a Composer and a boxed changed mask, and
 * picks one of two bodies by which constructor built it. With the one-argument constructor, the
 * lambda runs directly inside a group that the composer may skip. With the two-argument
 * constructor, it is handed to LazySaveableStateHolderKt.a with a fixed mask.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScopeInstance;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda4 implements Function2 {
    public final int type;
    public final ComposableLambdaImpl content;

    /**
     * Type 0 and type 1 are set only by which constructor is called, so the switch in invoke has
     * exactly these two outcomes.
     */
    public ComposableContentLambda4(ComposableLambdaImpl composableLambdaImpl) {
        this.type = 0;
        this.content = composableLambdaImpl;
    }

    public ComposableContentLambda4(ComposableLambdaImpl composableLambdaImpl, int unused) {
        this.type = 1;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                int flowLayoutMarker = FlowLayoutKt.a;
                // For example, changed = 2 gives false with force bit 0, which lets shouldExecute
                // skip. Changed = 3 gives true with force bit 1.
                boolean changedNotSkipped = (changed & 3) != 2;
                int forceFlag = changed & 1;
                // The cast requires the runtime's GapComposer; any other Composer implementation
                // throws ClassCastException here.
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(changedNotSkipped, forceFlag)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    this.content.d(FlowRowScopeInstance.b, gapComposer, 6);
                } else {
                    // When execution is declined, the composer is moved past the rest of the
                    // current group instead of composing the content.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LazySaveableStateHolderKt.a(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
