/*
 * Renders an editorial note card as a column that is clipped and bordered in the note container
 * color. It holds a full-width title read from R.string.editorial_note_title and the note body
 * from EditorialNoteState.text. The single function computes a dirty mask from changed and then
 * either emits the layout or skips it. In both cases it registers a lambda that can run the
 * function again with the resolved modifier, state and shape.
 */
package ru.galnelio.feature_post.ui.component;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.feature_post.R;

import unnamed.ComposeLambdaDispatcher;

public abstract class EditorialNoteKt {

    public static final void editorialNote(Modifier modifier, EditorialNoteState editorialNoteState,
            RoundedCornerShape roundedCornerShape, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(751178993);
        // Only the state argument gets a g check; the modifier and shape slots are filled with the
        // fixed bits 6 and 0x80. Trace the mask 0x93 with changed adding none of its bits: a false
        // check gives 0x80 + 0x10 + 0x02 = 146, so Y receives false. A true check puts 32 in place
        // of 16, giving 130, so Y receives true.
        int dirty = changed | 6 | (gapComposer.g(editorialNoteState) ? 32 : 16) | 0x80;
        Modifier currentModifier;
        RoundedCornerShape currentShape;
        if (gapComposer.Y(dirty & 1, (dirty & 0x93) != 146)) {
            gapComposer.d0();
            // The caller's modifier and shape are kept only when bit 0 of changed is set and F()
            // returns false. In every other case they are replaced by Modifier.Q and
            // RoundedCornerShapeKt.a(8), and those replacements are what the layout below and the
            // recompose lambda use.
            if ((changed & 1) != 0 && !gapComposer.F()) {
                gapComposer.b0();
                currentModifier = modifier;
                currentShape = roundedCornerShape;
            } else {
                // Default arguments
                Modifier.Companion companion = Modifier.Q;
                Dp.Companion dpCompanion = Dp.b;
                currentShape = RoundedCornerShapeKt.a(8);
                currentModifier = companion;
            }
            gapComposer.t();
            OpaqueKey opaqueKey = ComposerKt.a;
            // The value 8 serves twice: once as the second padding value of the outer column, and
            // again as the second padding value of the title below.
            float spacing = 8;
            Dp.Companion dpCompanion = Dp.b;
            Modifier clipped = ClipKt.a(PaddingKt.k(currentModifier, 0.0F, spacing, 0.0F, 0.0F, 13), currentShape);
            AppTheme.INSTANCE.getClass();
            // The border and the title background both take noteColors().container(), so the
            // outline and the title strip share one color. The title text uses
            // noteColors().content() and the body uses textPrimary().
            Modifier bordered = BorderKt.a(clipped, 1, AppTheme.resolveColorScheme(gapComposer).noteColors().container(),
                    currentShape);
            Arrangement.a.getClass();
            Arrangement.Vertical vertical = Arrangement.d;
            Alignment.a.getClass();
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(vertical, Alignment.Companion.n, gapComposer, 0);
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier columnModifier = ComposedModifierKt.c(gapComposer, bordered);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // The node is obtained, by l(nodeFactory) or w0() depending on T, before any Updater
            // call. The Updater calls that follow then pass the column policy, local map, key hash
            // and materialized modifier in a fixed order.
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, columnPolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, columnModifier, ComposeUiNode.Companion.d);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            Modifier.Companion companion = Modifier.Q;
            Modifier titleBackground = BackgroundKt.b(SizeKt.e(companion, 1.0F),
                    AppTheme.resolveColorScheme(gapComposer).noteColors().container(), RectangleShapeKt.a);
            float horizontalPadding = 16;
            Modifier titleModifier = PaddingKt.h(titleBackground, horizontalPadding, spacing);
            TextKt.c(StringResources_androidKt.b(gapComposer, R.string.editorial_note_title), titleModifier, 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(TextStyleKt.labelStyle, AppTheme.resolveColorScheme(gapComposer).noteColors().content(),
                    0L, null, null, 0L, 0, 0L, null, null, 16777214), gapComposer, 0, 0, 131068);
            Modifier textModifier = PaddingKt.h(SizeKt.e(companion, 1.0F), horizontalPadding, 12);
            TextKt.d(editorialNoteState.text, textModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    TextStyle.a(TextStyleKt.bodyStyle, AppTheme.resolveColorScheme(gapComposer).textPrimary(), 0L,
                    null, null, 0L, 0, 0L, null, null, 16777214), gapComposer, 48, 0, 262140);
            gapComposer.s(true);
        } else {
            // When Y returns false nothing is emitted, and the incoming modifier and shape are
            // passed on unchanged to the recompose lambda.
            gapComposer.b0();
            currentModifier = modifier;
            currentShape = roundedCornerShape;
        }
        // Recompose this scope later with the same arguments
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            // The lambda receives the original changed value rather than dirty, along with the
            // modifier and shape resolved by whichever branch ran. When w() returns null, nothing
            // is stored.
            scope.d = new ComposeLambdaDispatcher(changed, 15, currentModifier, editorialNoteState, currentShape);
        }
    }
}
