/*
 * Draws a single row showing a repost count: the text resolved from RepostCountState.text,
 * followed by the ic_repost icon tinted with iconSecondary. Control runs from the dirty mask
 * through one row node and its two children. It ends by registering a recompose lambda that
 * captures the same modifier and state.
 */
package ru.galnelio.feature_post.ui.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_common.compose.ComposeDefaults;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.core_utils.text.ktx.TextExtensionsKt;
import ru.galnelio.feature_post.R;

import unnamed.ComposeActionLambda;

public abstract class RepostCountKt {

    public static final void repostCount(Modifier modifier, RepostCountState repostCountState, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(589353529);
        // Each argument contributes one of two bit values: 4 or 2 for the modifier, and 32 or 16
        // for the state. When both g checks are false and changed adds none of the bits under
        // 0x13, dirty & 0x13 is 2 + 16 = 18 and Y receives false. A true check on either argument
        // changes that sum, and Y receives true.
        int dirty = (gapComposer.g(modifier) ? 4 : 2) | changed | (gapComposer.g(repostCountState) ? 32 : 16);
        if (gapComposer.Y(dirty & 1, (dirty & 0x13) != 18)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Alignment.a.getClass();
            BiasAlignment.Vertical vertical = Alignment.Companion.l;
            Arrangement.a.getClass();
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.b, vertical, gapComposer, 48);
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            // The caller's modifier is applied only to the row itself; both children build their
            // modifiers from Modifier.Q.
            Modifier rowModifier = ComposedModifierKt.c(gapComposer, modifier);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // This follows the same node sequence as the other components here: open with m0(),
            // then choose l(nodeFactory) or w0() by T. After that, the row policy, local map, key
            // hash and materialized modifier go through the ComposeUiNode.Companion setters in
            // that fixed order.
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, rowPolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, rowModifier, ComposeUiNode.Companion.d);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            Modifier.Companion companion = Modifier.Q;
            Modifier textModifier = rowScopeInstance.a(companion, 1.0F, true);
            // The count goes through resolveString with the composer, so RepostCountState.text
            // becomes a String during composition. That String is then handed to TextKt.c with
            // TextOverflow.c, 1, and the body style recolored to textSecondary.
            String resolveString = TextExtensionsKt.resolveString(repostCountState.text, gapComposer);
            TextOverflow.a.getClass();
            int overflow = TextOverflow.c;
            TextStyle textStyle = TextStyleKt.bodyStyle;
            AppTheme.INSTANCE.getClass();
            TextKt.c(resolveString, textModifier, 0L, 0L, null, null, 0L, null, null, 0L, overflow, false, 1, 0,
                    TextStyle.a(textStyle, AppTheme.resolveColorScheme(gapComposer).textSecondary(), 0L, null, null,
                    0L, 0, 0L, null, null, 16777214), gapComposer, 0, 24960, 110588);
            Dp.Companion dpCompanion = Dp.b;
            Modifier iconModifier = SizeKt.l(companion, 24);
            // The icon comes after the text in the row. It is drawn from the fixed
            // R.drawable.ic_repost resource rather than from the state, with 24 passed through
            // SizeKt.l.
            Painter painter = PainterResources_androidKt.a(R.drawable.ic_repost, gapComposer, 0);
            long tint = AppTheme.resolveColorScheme(gapComposer).iconSecondary();
            ComposeDefaults.INSTANCE.getClass();
            IconKt.a(painter, null, iconModifier, tint, gapComposer, 392, 0);
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        // Recompose this scope later with the same arguments
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            // Unlike in the editorial note, no arguments are replaced here, so the lambda gets the
            // incoming modifier and state along with the original changed value.
            scope.d = new ComposeActionLambda(modifier, repostCountState, changed, 11);
        }
    }
}
