/*
 * Builds a post header from three row children: an avatar from primaryImage, a box holding a title
 * row and a subtitle, and a trailing icon from endIconResId. Each layout node goes through the
 * same open, create-or-reuse and Updater sequence, reusing the setter functions fetched once for
 * the outer row. The title style is built before the title row because its line height sets the
 * subtitle's top offset. After the layout, a recompose lambda that captures the modifier and state
 * is registered.
 */
package ru.galnelio.feature_post.ui.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.ComposeDefaults;
import ru.galnelio.core_common.compose.avatar.AvatarKt;
import ru.galnelio.core_common.compose.ktx.LineHeightInDpKt;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;

import unnamed.ComposeActionLambda;
import unnamed.MiscUtils;

public abstract class SocialMediaHeaderKt {

    public static final void socialMediaHeader(Modifier modifier, SocialHeaderState socialHeaderState, Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(1962879661);
        // This uses the same bit scheme as the repost count: 4 or 2 for the modifier and 32 or 16
        // for the state. Only a masked value of 2 + 16 = 18 under 0x13 makes Y receive false.
        int dirty = (gapComposer.g(modifier) ? 4 : 2) | changed | (gapComposer.g(socialHeaderState) ? 32 : 16);
        if (gapComposer.Y(dirty & 1, (dirty & 0x13) != 18)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Alignment.a.getClass();
            BiasAlignment.Vertical vertical = Alignment.Companion.l;
            Arrangement.a.getClass();
            Arrangement.Horizontal horizontal = Arrangement.b;
            RowMeasurePolicy rowPolicy = RowKt.a(horizontal, vertical, gapComposer, 48);
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier rowModifier = ComposedModifierKt.c(gapComposer, modifier);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            // The setters are kept in locals because the box and the title row below pass the same
            // functions again instead of reading them from ComposeUiNode.Companion.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.g;
            Updater.c(gapComposer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.f;
            Updater.c(gapComposer, localMap, setLocalMap);
            // The key hash is boxed to Integer here for Updater.a; the inner nodes instead pass
            // their hashes to MiscUtils.updateCompositeKeyHash.
            Integer boxedHash = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.j;
            Updater.a(gapComposer, boxedHash, setCompositeKeyHash);
            Function1 applyOnDeactivated = ComposeUiNode.Companion.k;
            Updater.b(gapComposer, applyOnDeactivated);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c(gapComposer, rowModifier, setModifier);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            Modifier.Companion companion = Modifier.Q;
            Dp.Companion dpCompanion = Dp.b;
            // The avatar is the row's first child and uses primaryImage from the state. Its
            // modifier is built by SizeKt.l with 36 over a PaddingKt.k modifier carrying 10,
            // starting from Modifier.Q rather than the caller's modifier.
            AvatarKt.Avatar(SizeKt.l(PaddingKt.k(companion, 0.0F, 0.0F, 10, 0.0F, 11), 36),
                    socialHeaderState.primaryImage, gapComposer, 6);
            Modifier boxModifier = rowScopeInstance.a(companion, 1.0F, true);
            MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.b, false);
            // The box reuses the outer row's nodeFactory but reads U and m() again, rather than
            // reusing the row's compositeKeyHash and localMap.
            int boxKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap boxLocalMap = gapComposer.m();
            Modifier boxMaterialized = ComposedModifierKt.c(gapComposer, boxModifier);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, boxPolicy, setMeasurePolicy);
            Updater.c(gapComposer, boxLocalMap, setLocalMap);
            MiscUtils.updateCompositeKeyHash(boxKeyHash, gapComposer, setCompositeKeyHash, gapComposer, applyOnDeactivated);
            Updater.c(gapComposer, boxMaterialized, setModifier);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            // The title style combines titleStyle with the color from MiscUtils.themeColor. It is
            // created before the title row because the subtitle offset below is derived from it.
            TextStyle titleStyle = TextStyle.a(TextStyleKt.titleStyle, MiscUtils.themeColor(AppTheme.INSTANCE, gapComposer),
                    0L, null, null, 0L, 0, 0L, null, null, 16777214);
            // Subtitle top offset, one dp less than the title's line height
            float subtitleOffset = LineHeightInDpKt.lineHeightInDp(titleStyle, gapComposer) - 1;
            // The title row reuses the outer row's horizontal arrangement and vertical alignment
            // but takes the bare Modifier.Q, so it carries no caller modifier.
            RowMeasurePolicy titleRowPolicy = RowKt.a(horizontal, vertical, gapComposer, 48);
            int titleRowKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap titleRowLocalMap = gapComposer.m();
            Modifier titleRowModifier = ComposedModifierKt.c(gapComposer, companion);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeFactory);
            } else {
                gapComposer.w0();
            }
            Updater.c(gapComposer, titleRowPolicy, setMeasurePolicy);
            Updater.c(gapComposer, titleRowLocalMap, setLocalMap);
            MiscUtils.updateCompositeKeyHash(titleRowKeyHash, gapComposer, setCompositeKeyHash, gapComposer,
                    applyOnDeactivated);
            Updater.c(gapComposer, titleRowModifier, setModifier);
            String title = socialHeaderState.title;
            TextOverflow.a.getClass();
            // The title gets no modifier, and takes TextOverflow.c and 1 in the same argument
            // slots the repost count uses.
            TextKt.c(title, null, 0L, 0L, null, null, 0L, null, null, 0L, TextOverflow.c, false, 1, 0, titleStyle,
                    gapComposer, 0, 24960, 110590);
            gapComposer.i0(-1225322873);
            gapComposer.s(false);
            gapComposer.s(true);
            // The subtitle follows the title row. Its top padding is subtitleOffset with 8 as the
            // next padding value, and it is styled with captionStyle in textTertiary.
            Modifier subtitleModifier = PaddingKt.k(companion, 0.0F, subtitleOffset, 8, 0.0F, 9);
            TextKt.c(socialHeaderState.subtitle, subtitleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(TextStyleKt.captionStyle, AppTheme.resolveColorScheme(gapComposer).textTertiary(), 0L,
                    null, null, 0L, 0, 0L, null, null, 16777214), gapComposer, 0, 0, 131068);
            gapComposer.s(true);
            // The trailing icon is the row's last child, sized with 24 and carrying 12 as its
            // first padding value. Its image comes from endIconResId in the state, and its tint is
            // the fixed Color.i rather than a theme color.
            Modifier iconModifier = SizeKt.l(PaddingKt.k(companion, 12, 0.0F, 0.0F, 0.0F, 14), 24);
            Painter painter = PainterResources_androidKt.a(socialHeaderState.endIconResId, gapComposer, 0);
            Color.b.getClass();
            long tint = Color.i;
            ComposeDefaults.INSTANCE.getClass();
            IconKt.a(painter, null, iconModifier, tint, gapComposer, 3464, 0);
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        // Recompose this scope later with the same arguments
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            // The lambda captures the incoming modifier, the state and the original changed value;
            // when w() returns null, nothing is stored.
            scope.d = new ComposeActionLambda(modifier, socialHeaderState, changed, 16);
        }
    }
}
