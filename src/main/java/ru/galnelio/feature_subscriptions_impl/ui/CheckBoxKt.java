/*
 * Draws a clipped box holding two layers. The first is an empty box whose border alpha animates
 * toward 1 when unchecked and 0 when checked. The second is a column that shows a shared
 * composable lambda through AnimatedVisibility while checked is true. The function first folds
 * whether modifier and checked changed into a dirty mask and runs the body only when that mask
 * allows. Afterwards it hands the resolved modifier and the original flags to the returned restart
 * scope. The outer box and the inner column go through the same node emission steps, reusing one
 * factory and one set of ComposeUiNode setters.
 */
package ru.galnelio.feature_subscriptions_impl.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.AppTheme;

import unnamed.CheckBoxLambda;
import unnamed.MiscUtils;

public abstract class CheckBoxKt {
    /**
     * The parameter order is changed, defaultMask, composer, modifier, checked. Bit 0 of
     * defaultMask set means the caller left modifier at its default.
     */
    public static final void CheckBox(int changed, int defaultMask, Composer $composer, Modifier modifier, boolean checked) {
        GapComposer gapComposer = (GapComposer) $composer;
        gapComposer.k0(1840021448);
        int defaultModifier = defaultMask & 1;
        int modifierDirty;
        Modifier resolvedModifier;
        // Collect which parameters changed since the previous composition
        if (defaultModifier != 0) {
            // A defaulted modifier is marked with bits 6 and skips the gapComposer.g check. It is
            // swapped for Modifier.Q only inside the running branch.
            modifierDirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            // With no caller bits set for modifier, the result of gapComposer.g picks 4 when true
            // and 2 when false.
            modifierDirty = (gapComposer.g(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            modifierDirty = changed;
        }
        // checked fills bits 0x30 the same way with 32 or 16. Example: changed 0, defaultMask 0, g
        // false and h false give 2 | 16 = 18, and 18 & 0x13 is 18, so the next check gets false.
        // With g true instead, dirty is 20, and 20 & 0x13 is 16, so it gets true.
        int dirty = (changed & 0x30) == 0 ? modifierDirty | (gapComposer.h(checked) ? 32 : 16) : modifierDirty;
        if (gapComposer.Y(dirty & 1, (dirty & 0x13) != 18)) {
            if (defaultModifier != 0) {
                resolvedModifier = Modifier.Q;
            }
            OpaqueKey invocationKey = ComposerKt.a;
            Modifier filledModifier = SizeKt.c(resolvedModifier, 1.0F);
            // This one shape value clips the outer box, draws the border and clips the column, so
            // all three share one outline.
            RoundedCornerShape shape = RoundedCornerShapeKt.a;
            Modifier clippedModifier = ClipKt.a(filledModifier, shape);
            Alignment.a.getClass();
            MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.b, false);
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap currentCompositionLocalMap = gapComposer.m();
            Modifier boxModifier = ComposedModifierKt.c(gapComposer, clippedModifier);
            ComposeUiNode.T.getClass();
            Function0 factory = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(factory);
            } else {
                gapComposer.w0();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.g;
            Updater.c(gapComposer, boxPolicy, measurePolicySetter);
            Function2 localMapSetter = ComposeUiNode.Companion.f;
            Updater.c(gapComposer, currentCompositionLocalMap, localMapSetter);
            Integer keyHash = compositeKeyHash;
            Function2 keyHashSetter = ComposeUiNode.Companion.j;
            Updater.a(gapComposer, keyHash, keyHashSetter);
            Function1 nodeCallback = ComposeUiNode.Companion.k;
            Updater.b(gapComposer, nodeCallback);
            Function2 modifierSetter = ComposeUiNode.Companion.d;
            Updater.c(gapComposer, boxModifier, modifierSetter);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // The border fades out while the checked content is shown
            State borderAlpha = AnimateAsStateKt.b(!checked ? 1.0F : 0.0F, null, "borderAlpha", gapComposer, 3072, 22);
            Modifier.Companion modifierCompanion = Modifier.Q;
            // borderAlpha.getValue is read on each composition, so the alpha follows the running
            // animation rather than jumping straight to its target.
            Modifier alphaModifier = AlphaKt.a(boxScope.c(modifierCompanion), ((Number) borderAlpha.getValue()).floatValue());
            AppTheme.INSTANCE.getClass();
            // This empty child box only draws the theme border colour, and the column below is
            // stacked after it in the same box scope.
            BoxKt.a(BorderKt.a(alphaModifier, 1, AppTheme.resolveColorScheme(gapComposer).borderColor(), shape), gapComposer, 0);
            // The same alignment positions the column and is passed to both transition builders
            // further down.
            BiasAlignment contentAlignment = Alignment.Companion.f;
            Modifier columnModifier = ClipKt.a(boxScope.c(boxScope.b(modifierCompanion, contentAlignment)), shape);
            Arrangement.a.getClass();
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, gapComposer, 0);
            int columnKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap columnLocalMap = gapComposer.m();
            Modifier columnMaterialized = ComposedModifierKt.c(gapComposer, columnModifier);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(factory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, columnPolicy, measurePolicySetter);
            Updater.c(gapComposer, columnLocalMap, localMapSetter);
            // MiscUtils.updateComposable receives the column key hash with the same key hash
            // setter and node callback that the outer box passed to Updater.a and Updater.b.
            MiscUtils.updateComposable(columnKeyHash, gapComposer, keyHashSetter, gapComposer, nodeCallback);
            Updater.c(gapComposer, columnMaterialized, modifierSetter);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            EnterTransition enterTransition = EnterExitTransitionKt.b(contentAlignment, 13);
            ExitTransition exitTransition = EnterExitTransitionKt.h(contentAlignment, 13);
            ComposableSingletons$CheckBoxKt.INSTANCE.getClass();
            // Visibility follows checked directly. Of dirty, only bits 0x70 are merged into the
            // constant flags, and those include checked's 16 or 32 change bits.
            AnimatedVisibilityKt.c(columnScope, checked, null, enterTransition, exitTransition, null, ComposableSingletons$CheckBoxKt.checkBoxLambda,
                    gapComposer, 0x186c06 | dirty & 0x70, 18);
            // There is one s(true) for each node block started above, the column's first and then
            // the outer box's.
            gapComposer.s(true);
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.w();
        if (endRestartGroup != null) {
            // resolvedModifier may already be Modifier.Q here when the default bit was set, while
            // changed and defaultMask are passed on unchanged.
            endRestartGroup.d = new CheckBoxLambda(resolvedModifier, checked, changed, defaultMask);
        }
    }
}
