/*
 * Draws one selectable price line. An outer row padded by 20 holds an inner weighted row, in which
 * a checkbox, the state's name, an optional discount badge, a weighted spacer and the price text
 * are emitted in that order. The caller's flags are merged with change checks on modifier, state
 * and checked into one dirty mask, and that mask gates the emitting branch. Afterwards, when a
 * current recompose scope exists, the function's own arguments are stored on it in a content
 * lambda.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.VerticalAlignElement;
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
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.feature_subscriptions_impl.ui.CheckBoxKt;

import unnamed.ComposeContentLambda5;
import unnamed.MiscUtils;

public abstract class PriceKt {
   public static final void Price(Modifier modifier, PriceState state, boolean checked, Composer composer, int changed) {
      // Read once up front; a null value means no badge is drawn further down.
      Integer discount = state.discountPercentage;
      GapComposer gapComposer = (GapComposer) composer;
      gapComposer.k0(957030099);
      // Each argument adds one of two bits to its own slot, depending on the comparison result: 4
      // or 2 for modifier, 32 or 16 for state, and 256 or 128 for checked.
      int dirty = changed | (gapComposer.g(modifier) ? 4 : 2) | (gapComposer.g(state) ? 32 : 16) | (gapComposer.h(checked) ? 256 : 128);
      // 0x93 keeps bit 1 and the 2, 16 and 128 bits, so the test fails only when all three of
      // those are set and bit 1 is clear. For example, dirty 146 gives false, while 148 (modifier
      // gave 4 instead of 2) gives true.
      if (gapComposer.Y(dirty & 1, (dirty & 0x93) != 146)) {
         OpaqueKey opaqueKey = ComposerKt.a;
         Dp.Companion dpCompanion = Dp.b;
         Modifier paddedModifier = PaddingKt.i(modifier, 20, 0.0F, 2);
         Arrangement.a.getClass();
         Arrangement.Horizontal arrangement = Arrangement.b;
         Alignment.a.getClass();
         BiasAlignment.Vertical rowAlignment = Alignment.Companion.k;
         RowMeasurePolicy rowPolicy = RowKt.a(arrangement, rowAlignment, gapComposer, 0);
         int compositeKeyHash = Long.hashCode(gapComposer.U);
         PersistentCompositionLocalMap localMap = gapComposer.m();
         Modifier materializedModifier = ComposedModifierKt.c(gapComposer, paddedModifier);
         ComposeUiNode.T.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.b;
         gapComposer.m0();
         if (gapComposer.T) {
            gapComposer.l(nodeFactory);
         } else {
            gapComposer.w0();
         }

         // The outer row's node is filled in a fixed order: measure policy, local map, composite
         // key hash, update block, then the materialized modifier. The inner row below repeats the
         // same sequence.
         Function2 setMeasurePolicy = ComposeUiNode.Companion.g;
         Updater.c(gapComposer, rowPolicy, setMeasurePolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.f;
         Updater.c(gapComposer, localMap, setLocalMap);
         Integer boxedKeyHash = compositeKeyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.j;
         Updater.a(gapComposer, boxedKeyHash, setKeyHash);
         Function1 updateBlock = ComposeUiNode.Companion.k;
         Updater.b(gapComposer, updateBlock);
         Function2 setModifier = ComposeUiNode.Companion.d;
         Updater.c(gapComposer, materializedModifier, setModifier);
         RowScopeInstance rowScope = RowScopeInstance.a;
         Modifier.Companion companion = Modifier.Q;
         float smallPadding = 1;
         // weightedModifier gives the inner row weight 1.0 with fill true inside the outer row;
         // spacing 12 is then added on top of it as padding.
         Modifier weightedModifier = rowScope.a(PaddingKt.i(companion, 0.0F, smallPadding, 1), 1.0F, true);
         float spacing = 12;
         Modifier innerModifier = PaddingKt.i(weightedModifier, 0.0F, spacing, 1);
         RowMeasurePolicy innerPolicy = RowKt.a(arrangement, rowAlignment, gapComposer, 0);
         int innerKeyHash = Long.hashCode(gapComposer.U);
         PersistentCompositionLocalMap innerLocalMap = gapComposer.m();
         Modifier innerMaterializedModifier = ComposedModifierKt.c(gapComposer, innerModifier);
         gapComposer.m0();
         if (gapComposer.T) {
            gapComposer.l(nodeFactory);
         } else {
            gapComposer.w0();
         }

         Updater.c(gapComposer, innerPolicy, setMeasurePolicy);
         Updater.c(gapComposer, innerLocalMap, setLocalMap);
         // Takes the place of the separate key-hash and update-block calls used for the outer row,
         // with the same arguments.
         MiscUtils.updateComposable(innerKeyHash, gapComposer, setKeyHash, gapComposer, updateBlock);
         Updater.c(gapComposer, innerMaterializedModifier, setModifier);
         // The first argument forwards checked's change bits: dirty >> 3 moves 256/128 down to
         // 32/16, 0x70 masks them, and 6 is ORed in. For example, a checked bit of 256 yields 38.
         CheckBoxKt.CheckBox(dirty >> 3 & 0x70 | 6, 0, gapComposer,
                 PaddingKt.g(SizeKt.l(PaddingKt.k(companion, 0.0F, smallPadding, 0.0F, 0.0F, 13), 24), smallPadding), checked);
         Modifier nameModifier = PaddingKt.k(companion, spacing, 0.0F, 0.0F, 0.0F, 14);
         String name = state.name;
         TextStyle baseStyle = TextStyleKt.mediumTitle;
         // The name uses the mediumTitle style with its color taken from MiscUtils.themeColor,
         // whereas the price below uses the theme's text color.
         TextKt.c(name, nameModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                 TextStyle.a(baseStyle, MiscUtils.themeColor(AppTheme.INSTANCE, gapComposer), 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                 gapComposer, 48, 0, 131068);
         if (discount != null) {
            // Each branch makes a call with its own integer key and then closes with s(false), so
            // the call sequence has the same shape whether or not a badge is shown.
            gapComposer.i0(91863946);
            BiasAlignment.Vertical badgeAlignment = Alignment.Companion.l;
            VerticalAlignElement alignElement = new VerticalAlignElement(badgeAlignment);
            companion.getClass();
            // The badge text is a minus sign, the percentage and a percent sign, so a discount of
            // 15 gives "−15%". The badge carries its own vertical alignment and an offset of 6
            // from the name.
            DiscountKt.DiscountBadge(PaddingKt.k(alignElement, 6, 0.0F, 0.0F, 0.0F, 14), "\u2212" + discount + "%", gapComposer, 0, 0);
            gapComposer.s(false);
         } else {
            gapComposer.i0(92091703);
            gapComposer.s(false);
         }

         // This spacer uses the same weight 1.0 form as weightedModifier, so it absorbs free width
         // between the name or badge and the price.
         SpacerKt.a(gapComposer, rowScope.a(companion, 1.0F, true));
         // The price is followed by a space and the ruble sign, so 299 becomes "299 ₽". It shares
         // baseStyle but takes the theme's text color.
         TextKt.c(state.price + " \u20bd", companion, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                 TextStyle.a(baseStyle, AppTheme.getColors(gapComposer).getTextColor(), 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                 gapComposer, 48, 0, 131068);
         // Two closing calls, matching the two rows opened above.
         gapComposer.s(true);
         gapComposer.s(true);
      } else {
         gapComposer.b0();
      }

      RecomposeScopeImpl scope = gapComposer.w();
      if (scope != null) {
         // The lambda keeps the original changed flags, not dirty, together with the same
         // modifier, state and checked values.
         scope.d = new ComposeContentLambda5(modifier, state, checked, changed, 1);
      }

   }
}
