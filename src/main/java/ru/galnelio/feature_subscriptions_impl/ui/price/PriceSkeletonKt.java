/*
 * Draws a loading placeholder shaped like a price line. A full-width row holds a 24-unit rounded
 * box where the checkbox would be, a bar for the name, a weighted spacer and a shorter bar for the
 * price, all filled with the theme's skeleton color. The modifier is optional and is controlled by
 * bit 1 of defaults; the dirty mask built from it gates whether the row is emitted. Afterwards,
 * when a current recompose scope exists, the arguments are stored on it in a placeholder lambda.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_theme.AppTheme;

import unnamed.LoaderPlaceholderLambda;

public abstract class PriceSkeletonKt {
   public static final void PriceSkeleton(int changed, int defaults, Composer composer, Modifier modifier) {
      GapComposer gapComposer = (GapComposer) composer;
      gapComposer.k0(-1509233957);
      // When bit 1 of defaults is set, the caller's modifier value is ignored and replaced by
      // Modifier.Q below.
      int modifierDefault = defaults & 1;
      int dirty;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         // With a default modifier, the slot is marked with 6 and no comparison is made.
         dirty = changed | 6;
         actualModifier = modifier;
      } else if ((changed & 6) == 0) {
         actualModifier = modifier;
         dirty = (gapComposer.g(modifier) ? 4 : 2) | changed;
      } else {
         actualModifier = modifier;
         dirty = changed;
      }

      // False only when bit 1 is set and bit 0 is clear. For example, defaults 1 with changed 0
      // gives dirty 6, and 6 & 3 = 2, so the argument is false; changed 1 makes it 7 & 3 = 3,
      // which is true.
      if (gapComposer.Y(dirty & 1, (dirty & 3) != 2)) {
         if (modifierDefault != 0) {
            // actualModifier is replaced here, so when the default applied and this branch ran,
            // the lambda stored at the end receives Modifier.Q instead of the caller's value.
            actualModifier = Modifier.Q;
         }

         OpaqueKey opaqueKey = ComposerKt.a;
         Modifier fillModifier = SizeKt.e(actualModifier, 1.0F);
         Dp.Companion dpCompanion = Dp.b;
         float spacing = 12;
         Modifier rowModifier = PaddingKt.h(fillModifier, 20, spacing);
         Alignment.a.getClass();
         BiasAlignment.Vertical verticalAlignment = Alignment.Companion.l;
         Arrangement.a.getClass();
         // Unlike Price, this row passes 48 and uses Alignment.Companion.l, the same alignment
         // Price gives its discount badge.
         RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.b, verticalAlignment, gapComposer, 48);
         int compositeKeyHash = Long.hashCode(gapComposer.U);
         PersistentCompositionLocalMap localMap = gapComposer.m();
         Modifier materializedModifier = ComposedModifierKt.c(gapComposer, rowModifier);
         ComposeUiNode.T.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.b;
         gapComposer.m0();
         if (gapComposer.T) {
            gapComposer.l(nodeFactory);
         } else {
            gapComposer.w0();
         }

         // The node is filled in the same order as in Price: measure policy, local map, key hash,
         // update block, then modifier.
         Updater.c(gapComposer, rowPolicy, ComposeUiNode.Companion.g);
         Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
         Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
         Updater.b(gapComposer, ComposeUiNode.Companion.k);
         Updater.c(gapComposer, materializedModifier, ComposeUiNode.Companion.d);
         RowScopeInstance rowScope = RowScopeInstance.a;
         Modifier.Companion companion = Modifier.Q;
         Modifier checkBoxSize = SizeKt.l(companion, 24);
         RoundedCornerShape shape = RoundedCornerShapeKt.a;
         // The 24-unit box is clipped to the shape, inset by 1 and clipped again, matching the 24
         // size and 1 inset of the checkbox in Price.
         Modifier checkBoxModifier = ClipKt.a(PaddingKt.g(ClipKt.a(checkBoxSize, shape), 1), shape);
         AppTheme.INSTANCE.getClass();
         // This background takes RectangleShapeKt.a, while the two bars below pass the rounded
         // shape directly.
         BoxKt.a(BackgroundKt.b(checkBoxModifier, AppTheme.getColors(gapComposer).getSkeletonColor(), RectangleShapeKt.a), gapComposer, 0);
         Modifier nameModifier = PaddingKt.k(companion, spacing, 0.0F, 0.0F, 0.0F, 14);
         float lineHeight = 10;
         // The name bar combines lineHeight 10 with 99 and is offset by spacing 12, like the name
         // text in Price.
         BoxKt.a(BackgroundKt.b(SizeKt.o(SizeKt.f(nameModifier, lineHeight), 99), AppTheme.getColors(gapComposer).getSkeletonColor(), shape), gapComposer, 0);
         SpacerKt.a(gapComposer, rowScope.a(companion, 1.0F, true));
         // The price bar uses the same lineHeight and offset but 54 in place of 99. It comes after
         // the weighted spacer, so it sits at the row's far end.
         BoxKt.a(BackgroundKt.b(SizeKt.o(SizeKt.f(PaddingKt.k(companion, spacing, 0.0F, 0.0F, 0.0F, 14), lineHeight), 54),
                 AppTheme.getColors(gapComposer).getSkeletonColor(), shape), gapComposer, 0);
         // A single closing call, since only one row is opened here.
         gapComposer.s(true);
      } else {
         gapComposer.b0();
      }

      RecomposeScopeImpl scope = gapComposer.w();
      if (scope != null) {
         // The trailing 2 is passed along with actualModifier and the original changed and
         // defaults values.
         scope.d = new LoaderPlaceholderLambda(actualModifier, changed, defaults, 2);
      }

   }
}
