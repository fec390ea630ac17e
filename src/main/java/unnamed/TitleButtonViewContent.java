/*
 * Builds the Compose content of a TitleButtonView from its Data. Variant 0 is the entry point: it
 * wraps a remembered variant 1 instance, built from the same data and view, in ComposeTheme.
 * Variant 1 lays out a TitleButtonEntity with top padding, title, icon and two resolved colours,
 * and remembers a click handler tied to the view. Both variants skip their body when shouldExecute
 * returns false.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.entities.TitleButtonEntityKt;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonView;

// Composable content of a TitleButtonView; variant 0 wraps variant 1 in the app theme.
public final class TitleButtonViewContent implements Function2 {
   public final int variant;
   public final TitleButtonView.Data data;
   public final TitleButtonView view;

   public TitleButtonViewContent(TitleButtonView.Data data, TitleButtonView view, int variant) {
      this.variant = variant;
      this.data = data;
      this.view = view;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      boolean fallback = false;
      TitleButtonView view = this.view;
      TitleButtonView.Data data = this.data;
      switch (variant) {
         case 0:
            {
               Composer composer = (Composer) composerArg;
               int changed = (Integer) changedArg;
               int stability = TitleButtonView.$stable;
               // fallback is always false, so shouldCompose is false only when the low two bits of
               // changed equal 2. For example, changed 2 gives false while 0, 1 and 3 give true.
               // shouldExecute then decides together with the lowest bit.
               boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
               int lowBit = changed & 1;
               GapComposer gapComposer = (GapComposer) composer;
               if (gapComposer.shouldExecute(shouldCompose, lowBit)) {
                  OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                  // rememberComposableLambda with a fixed key lets Compose reuse the wrapped
                  // variant 1 content across recompositions instead of building a new lambda each
                  // pass.
                  ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1778933571, true, new TitleButtonViewContent(data, view, 1), gapComposer, 54), gapComposer, 48, 1);
               } else {
                  // When skipping, skipToGroupEnd keeps the content emitted in the previous
                  // composition.
                  gapComposer.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               Composer composer = (Composer) composerArg;
               int changed = (Integer) changedArg;
               int stability = TitleButtonView.$stable;
               boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
               int lowBit = changed & 1;
               GapComposer gapComposer = (GapComposer) composer;
               if (gapComposer.shouldExecute(shouldCompose, lowBit)) {
                  OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                  Modifier.Companion companion = Modifier.Companion;
                  float topPadding = data.topPadding;
                  Dp.Companion dpCompanion = Dp.Companion;
                  // Only the top edge is padded, by data.topPadding, and the other three sides get
                  // 0.
                  Modifier modifier = ComposeJvmAliases.padding(companion, 0.0F, topPadding, 0.0F, 0.0F);
                  Text title = data.title;
                  Integer icon = data.icon;
                  long titleColor = ColorResources_androidKt.a(gapComposer, data.titleColor);
                  long iconColor = ColorResources_androidKt.a(gapComposer, data.iconColor);
                  // changedInstance reports whether view differs from the instance recorded for
                  // this call site in the last composition.
                  boolean viewChanged = gapComposer.changedInstance(view);
                  Object onClick = gapComposer.rememberedValue();
                  // A new ClickActionLambda is built and handed to t0 only when i(view) is true or
                  // T() returned Composer.Companion.getEmpty(). Otherwise the object T() returned is reused
                  // as the click handler.
                  remembered: {
                     if (!viewChanged) {
                        Composer.Companion.getClass();
                        if (onClick != Composer.Companion.getEmpty()) {
                           break remembered;
                        }
                     }
                     onClick = new ClickActionLambda(7, view);
                     gapComposer.updateRememberedValue(onClick);
                  }
                  // The fifth argument is passed as null and the changed flags as 0, and the
                  // remembered handler is cast to Function0 here.
                  TitleButtonEntityKt.TitleButtonEntity(modifier, title, icon, titleColor, null, iconColor, (Function0) onClick, gapComposer, 0);
               } else {
                  gapComposer.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
