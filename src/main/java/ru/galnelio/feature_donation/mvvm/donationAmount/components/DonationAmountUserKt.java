/*
 * Composes a column that shows the user's avatar, a spacer, a title string and the user's name.
 * DonationAmountUser first folds change bits for each of its four parameters into changed. It then
 * either runs the body or calls b0. The body emits the column's node itself and applies the
 * measure policy, local map, key hash and modifier through Updater. The avatar is an Android view
 * hosted by AndroidView, whose factory and update callbacks are cached UserAvatarViewBinder
 * objects, rebuilt when userInfo's bits show a change. On both paths, a DonationAmountComposable
 * holding the same arguments is stored in the recompose scope, if one exists.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo;

import unnamed.DonationAmountComposable;
import unnamed.MiscUtils;
import unnamed.UserAvatarViewBinder;

public abstract class DonationAmountUserKt {
    /**
     * f is passed to SizeKt.f for the spacer modifier, and f2 to SizeKt.l for the avatar view's
     * modifier.
     */
    public static final void DonationAmountUser(Modifier modifier, UserInfo userInfo, float f, float f2, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(754054502);
        // Change flags of the parameters, two bits per parameter
        int changed;
        // If the caller already set bits under 6, the slot is kept as passed. Otherwise g decides
        // it, with true giving 4 and false giving 2. The later slots follow the same pattern with
        // 32/16, 256/128 and 2048/1024.
        if ((i & 6) == 0) {
            changed = (gapComposer.g(modifier) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= gapComposer.g(userInfo) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= gapComposer.d(f) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= gapComposer.d(f2) ? 2048 : 1024;
        }
        // The mask 1171 keeps bit 0 and the lower bit of each slot. When all four slots hold their
        // lower value and bit 0 is clear, changed is 2|16|128|1024 = 1170, so the second argument
        // is false. Any slot with its higher value, such as 4, makes it true.
        if (gapComposer.Y(changed & 1, (changed & 1171) != 1170)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            BiasAlignment.Horizontal biasAlignment = Alignment.Companion.o;
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.d, biasAlignment, gapComposer, 48);
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier columnModifier = ComposedModifierKt.c(gapComposer, modifier);
            Function0 function0 = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(function0);
            } else {
                gapComposer.w0();
            }
            // These must follow the node branch above, since each applies a value (measure policy,
            // local map, key hash, modifier) through a ComposeUiNode setter to the node just
            // entered.
            Updater.c(gapComposer, measurePolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, columnModifier, ComposeUiNode.Companion.d);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            Modifier.Companion companion = Modifier.Q;
            Modifier viewModifier = SizeKt.l(companion, f2);
            // Whether the userInfo parameter is known to have changed
            boolean userInfoChanged = (changed & 112) == 32;
            Object factory = gapComposer.T();
            if (userInfoChanged || factory == Composer.Companion.b) {
                // Constructor arguments 0 and 1 tell the factory binder apart from the update
                // binder; both capture the same userInfo.
                factory = new UserAvatarViewBinder(userInfo, 0);
                gapComposer.t0(factory);
            }
            Object update = gapComposer.T();
            if (userInfoChanged || update == Composer.Companion.b) {
                update = new UserAvatarViewBinder(userInfo, 1);
                gapComposer.t0(update);
            }
            // The AndroidView receives the factory and update binders as Function1 callbacks,
            // together with the modifier built from f2.
            AndroidView_androidKt.a((Function1) factory, viewModifier, (Function1) update, gapComposer, 0);
            SpacerKt.a(gapComposer, SizeKt.f(companion, f));
            String title = StringResources_androidKt.b(gapComposer, 2132017618);
            AppTheme appTheme = AppTheme.INSTANCE;
            TextKt.c(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.a(TextStyleKt.mediumTitle, MiscUtils.themeColor(appTheme, gapComposer), 0L, null, null, 0L, 0, 0L, null, null, 16777214), gapComposer, 0, 0, 131070);
            String name;
            // A null userInfo, or a null name, falls through to the empty string passed to
            // TextKt.c below.
            if (userInfo != null) {
                name = userInfo.name;
            } else {
                name = null;
            }
            TextKt.c(name == null ? "" : name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.a(TextStyleKt.mediumTitleMedium, AppTheme.colors(gapComposer).textColor(), 0L, null, null, 0L, 0, 0L, null, null, 16777214), gapComposer, 0, 0, 131070);
            gapComposer.s(true);
        } else {
            gapComposer.b0();
        }
        // Reached on both the composing and the skipping path, so the restart callback is
        // registered either way whenever a scope is returned.
        RecomposeScopeImpl recomposeScopeImplW = gapComposer.w();
        if (recomposeScopeImplW != null) {
            // Stores the caller's original i rather than the computed changed, together with all
            // four arguments.
            recomposeScopeImplW.d = new DonationAmountComposable(modifier, userInfo, f, f2, i);
        }
    }
}
