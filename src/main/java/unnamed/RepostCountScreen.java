/*
 * Builds the composable content for a repost count block in two layers that share this class. Kind
 * 0 wraps a kind 1 instance in the app theme. Kind 1 emits a full-width column that holds a
 * divider followed by the padded repost count. Both layers check Compose's changed mask first and
 * skip their group when nothing needs recomposing. The state given to the outer layer is passed
 * unchanged to the inner one.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_post.ui.component.RepostCountKt;
import ru.galnelio.feature_post.ui.component.RepostCountState;

public final class RepostCountScreen implements Function2 {
    public final int kind;
    public final RepostCountState state;

    public RepostCountScreen(RepostCountState repostCountState, int kind) {
        this.kind = kind;
        this.state = repostCountState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                // When the two low bits of the mask equal 2, the parameters are known to be
                // unchanged and the body may be skipped. For example, changed 2 skips, while 0, 1
                // or 3 run the body. The low bit is passed on so a forced recompose still runs.
                if (((GapComposer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // The inner lambda is remembered under a fixed key, so the same instance
                    // survives recomposition. The theme gets null as its first argument, with 48
                    // as the changed mask and 1 as the default mask.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1193218063, true, new RepostCountScreen(this.state, 1), composer, 54), composer, 48, 1);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The same skip rule as the outer layer. When skipping, the whole column group is
                // passed over without emitting nodes.
                if (((GapComposer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Arrangement.INSTANCE.getClass();
                    Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
                    Alignment.Companion.getClass();
                    // A column policy arranged from the top and aligned to the start. The modifier
                    // uses fraction 1.0 to fill the full width.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composer, 0);
                    // The composer's long key hash is folded into an int by Long.hashCode, which
                    // XORs its high and low 32-bit halves.
                    int compositeKeyHash = Long.hashCode(((GapComposer) composer).getCompositeKeyHashCode());
                    CompositionLocalMap localMap = ((GapComposer) composer).getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    ((GapComposer) composer).startReusableNode();
                    if (((GapComposer) composer).getInserting()) {
                        ((GapComposer) composer).createNode(factory);
                    } else {
                        ((GapComposer) composer).useNode();
                    }
                    // The measure policy, composition locals and key hash are pushed into the
                    // node. The modifier is set last, after the deactivated-node check.
                    ComposeJvmAliases.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJvmAliases.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJvmAliases.set(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJvmAliases.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJvmAliases.set(composer, materializeModifier, ComposeUiNode.Companion.getSetModifier());
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    Dp.Companion dpCompanion = Dp.Companion;
                    // The divider spans the full width in the theme's divider color. It is emitted
                    // first, so it sits above the count in the column.
                    ComposeJvmAliases.HorizontalDivider(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1, AppTheme.INSTANCE.resolveColorScheme(composer).getDividerColor(), composer, 54);
                    float padding = 12;
                    // The count gets a full-width modifier with padding 16 followed by 12, 12 and
                    // 12, and it receives the state this instance was built with.
                    RepostCountKt.repostCount(ComposeJvmAliases.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, padding, padding, padding), this.state, composer, 0);
                    ((GapComposer) composer).endNode();
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
