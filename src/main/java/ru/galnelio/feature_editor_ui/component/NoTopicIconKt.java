/*
 * Composable that emits one layout node holding the ic_no_topic icon. The caller's modifier is
 * clipped to a RoundedCornerShape with the same CornerSize on all four corners, given a background
 * from BackgroundKt with a value read from AppTheme, and materialized onto a node that uses a Box
 * measure policy; the icon is drawn inside with another AppTheme value. If composerImpl.Y returns
 * false, b0 runs instead of this body, and in both cases a recompose lambda may be registered at
 * the end.
 */
package ru.galnelio.feature_editor_ui.component;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.feature_editor_ui.R;

import unnamed.ComposableContentLambda;

public abstract class NoTopicIconKt {

    // Circular placeholder icon shown when no topic is selected.
    public static final void NoTopicIcon(Modifier modifier, Composer composer, int changed) {
        GapComposer composerImpl = (GapComposer) composer;
        composerImpl.k0(815968316);
        int dirty;
        // Modifier is examined only when the bits of 6 in changed are clear; for example changed 0
        // gives dirty 4 when g(modifier) is true and dirty 2 when it is false.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second argument is true unless the low two bits of dirty are exactly 2: dirty 4
        // gives true, dirty 2 gives false.
        if (composerImpl.Y(dirty & 1, (dirty & 3) != 2)) {
            CornerSize cornerSize = CornerSizeKt.a(50);
            Modifier clipped = ClipKt.a(modifier, new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize));
            Modifier background = BackgroundKt.b(clipped, AppTheme.a(composerImpl).H(), RectangleShapeKt.a);
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.f, false);
            // Long.hashCode folds the long U into an int by XOR-ing its high and low 32-bit
            // halves.
            int compoundKeyHash = Long.hashCode(composerImpl.U);
            PersistentCompositionLocalMap localMap = composerImpl.m();
            Modifier materialized = ComposedModifierKt.c(composerImpl, background);
            Function0 constructor = ComposeUiNode.Companion.b;
            composerImpl.m0();
            // The branch on T chooses between l with the node constructor and w0; the Updater
            // calls below run after either one.
            if (composerImpl.T) {
                composerImpl.l(constructor);
            } else {
                composerImpl.w0();
            }
            // Node setup runs in this order: measure policy, composition locals, compound key
            // hash, the Companion.k update, then the materialized modifier.
            Updater.c(composerImpl, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c(composerImpl, localMap, ComposeUiNode.Companion.f);
            Updater.a(composerImpl, compoundKeyHash, ComposeUiNode.Companion.j);
            Updater.b(composerImpl, ComposeUiNode.Companion.k);
            Updater.c(composerImpl, materialized, ComposeUiNode.Companion.d);
            Modifier iconModifier = SizeKt.c(Modifier.Q, 0.6F);
            Painter painter = PainterResources_androidKt.a(R.drawable.ic_no_topic, composerImpl, 0);
            IconKt.a(painter, null, iconModifier, AppTheme.a(composerImpl).C(), composerImpl, 392, 0);
            composerImpl.s(true);
        } else {
            composerImpl.b0();
        }
        RecomposeScopeImpl scope = composerImpl.w();
        if (scope != null) {
            // The registered lambda captures the original changed value, not dirty, together with
            // 2 and the modifier.
            scope.d = new ComposableContentLambda(changed, 2, modifier);
        }
    }
}
