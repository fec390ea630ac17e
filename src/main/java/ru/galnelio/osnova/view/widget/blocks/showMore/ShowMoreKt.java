/*
 * Draws a horizontal "show more" row: a localized title in the themed mediumTitleMedium style
 * followed by a small chevron icon, laid out inside the caller's modifier with padding values 16
 * and 6 added. The body runs inside a restart group, so if the modifier is unchanged it skips and
 * keeps the row already composed. After the group closes, it registers a restart lambda so the row
 * can recompose alone with the same modifier and flags.
 */
package ru.galnelio.osnova.view.widget.blocks.showMore;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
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
import unnamed.ComposeJvmAliases;
import unnamed.MiscUtils;

public abstract class ShowMoreKt {
    public static final void showMore(Modifier modifier, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-687443);
        // Sets bit 4 when the modifier changed and bit 2 when it did not. For example, caller
        // flags 0 with an unchanged modifier give 2, so (dirty & 3) == 2 and the body may be
        // skipped.
        int dirty = i | (gapComposer.changed(modifier) ? 4 : 2);
        // Skips the body when the inputs did not change
        if (gapComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            Dp.Companion dpCompanion = Dp.Companion;
            Modifier paddedModifier = ComposeJvmAliases.padding(modifier, 16, 6);
            Alignment.Companion.getClass();
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            Arrangement.INSTANCE.getClass();
            // The start arrangement with center-vertical alignment places the title and then the
            // icon left to right, each centered on the row's height.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, gapComposer, 48);
            // The key hash, the current composition locals and the materialized padded modifier
            // are read before the node is emitted, because the setters below write them into that
            // node.
            int hashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            gapComposer.startReusableNode();
            // A new layout node is created only while the composer is inserting fresh content. On
            // recomposition the existing node is reused, so the setters below only update it.
            if (gapComposer.getInserting()) {
                gapComposer.createNode(nodeFactory);
            } else {
                gapComposer.useNode();
            }
            // The measure policy, locals and key hash go onto the node first, then the
            // deactivated-node check runs, and the modifier is set last.
            ComposeJvmAliases.set(gapComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJvmAliases.set(gapComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJvmAliases.set(gapComposer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJvmAliases.set(gapComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The title color comes from the app theme and is copied into the shared text style,
            // so the base style object itself is never altered here.
            ComposeJvmAliases.Text(StringResources_androidKt.stringResource(R.string.label_show_more_title, gapComposer, 0), null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ComposeJvmAliases.copy(TextStyleKt.mediumTitleMedium, MiscUtils.themeColor(AppTheme.INSTANCE, gapComposer)), gapComposer, 0, 0, 131070);
            // Only the first of the four padding values is non-zero, which gives a gap of 4
            // between the title and the icon. The icon is then sized to 15.
            Modifier iconPadding = ComposeJvmAliases.padding(Modifier.Companion, 4, 0.0f, 0.0f, 0.0f);
            ComposeJvmAliases.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_chevron_right_blocks24, gapComposer, 0), null, ComposeJvmAliases.size(iconPadding, 15), AppTheme.resolveColorScheme(gapComposer).getIconTint(), gapComposer, 440, 0);
            // Closes the row node opened by startReusableNode. The two calls must stay paired or
            // the composer's node tree goes out of step.
            gapComposer.endNode();
        } else {
            gapComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = gapComposer.endRestartGroup();
        // A non-null scope gets a restart lambda holding the modifier and the original flags i,
        // not the dirty mask.
        if (scope != null) {
            scope.updateScope(new BlockPlaceholderContent(modifier, i, 6));
        }
    }
}
