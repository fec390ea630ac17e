package ru.galnelio.osnova.view.widget.blocks.showMore;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.osnova.R;

import unnamed.BlockPlaceholderContent;
import unnamed.MiscUtils;

/**
 * Composable row that shows the "show more" label followed by a chevron icon, inset by 16 and 6 dp
 * of padding.
 */
public abstract class ShowMoreKt {
    public static final void showMore(Modifier modifier, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(-687443);
        // The low two bits record whether modifier differs from the last composition (4) or
        // matches it (2); the skip check below reads them.
        int dirty = i | (gapComposer.g(modifier) ? 4 : 2);
        // Skips the body when the inputs did not change
        if (gapComposer.Y(dirty & 1, (dirty & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Dp.Companion dpCompanion = Dp.b;
            Modifier paddedModifier = PaddingKt.h(modifier, 16, 6);
            Alignment.a.getClass();
            BiasAlignment.Vertical vertical = Alignment.Companion.l;
            Arrangement.a.getClass();
            RowMeasurePolicy measurePolicy = RowKt.a(Arrangement.b, vertical, gapComposer, 48);
            int hashCode = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier materializedModifier = ComposedModifierKt.c(gapComposer, paddedModifier);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // A new row node is built from the factory only in the inserting branch; otherwise the
            // existing node is reused.
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            // These write the row's measure policy, composition locals, key hash and padded
            // modifier onto the node.
            Updater.c(gapComposer, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, hashCode, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, materializedModifier, ComposeUiNode.Companion.d);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            TextKt.c(StringResources_androidKt.b(gapComposer, R.string.label_show_more_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.a(TextStyleKt.mediumTitleMedium, MiscUtils.themeColor(AppTheme.INSTANCE, gapComposer), 0L, null, null, 0L, 0, 0L, null, null, 16777214), gapComposer, 0, 0, 131070);
            Modifier iconPadding = PaddingKt.k(Modifier.Q, 4, 0.0f, 0.0f, 0.0f, 14);
            // Icon is 15 dp square with 4 dp of start spacing from the label, tinted with the
            // scheme's icon colour.
            IconKt.a(PainterResources_androidKt.a(R.drawable.ic_chevron_right_blocks24, gapComposer, 0), null, SizeKt.l(iconPadding, 15), AppTheme.resolveColorScheme(gapComposer).getIconTint(), gapComposer, 440, 0);
            // Closes the row node opened above; every opened node needs this matching close.
            gapComposer.s(true);
        } else {
            // Nothing changed, so the previous output is kept as it is.
            gapComposer.b0();
        }
        // Registers a restart so this scope can recompose on its own with the same modifier and
        // flags.
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            scope.d = new BlockPlaceholderContent(modifier, i, 6);
        }
    }
}
