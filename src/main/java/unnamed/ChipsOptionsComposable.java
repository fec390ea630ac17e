/*
 * Restarts one of two list composables with the modifier, item list and selection callback it
 * captured, passing the stored int in a different position for each target. The four-argument
 * constructor sets id 1 and leads to DonationAmountOptions, while the five-argument form sets id 0
 * and leads to CategoryChipsRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_donation.mvvm.donationAmount.components.DonationAmountOptionsKt;
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsRowKt;

public final class ChipsOptionsComposable implements Function2 {
   public final int id;
   public final int changed;
   public final List items;
   public final Function1 onSelect;
   public final Modifier modifier;

   public ChipsOptionsComposable(Modifier modifier, List items, Function1 onSelect, int changed) {
      this.id = 1;
      this.modifier = modifier;
      this.items = items;
      this.onSelect = onSelect;
      this.changed = changed;
   }

   public ChipsOptionsComposable(Modifier modifier, List items, Function1 onSelect, int unusedFlags, int changed) {
      this.id = 0;
      this.modifier = modifier;
      this.items = items;
      this.onSelect = onSelect;
      this.changed = changed;
   }

   public Object invoke(Object composerArg, Object flagsArg) {
      Composer composer;
      if (this.id != 0) {
         composer = (Composer)composerArg;
         composerArg = (Integer)flagsArg;
         Modifier donationModifier = this.modifier;
         int donationChanged = this.changed;
         // The stored int gets its low bit set before updateChangedFlags; a stored 4, for example,
         // becomes 5, and that bit is Compose's force flag, so the restarted call does not skip on
         // unchanged arguments.
         DonationAmountOptionsKt.DonationAmountOptions(donationModifier, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(donationChanged | 1));
         return Unit.INSTANCE;
      } else {
         composer = (Composer)composerArg;
         composerArg = (Integer)flagsArg;
         Modifier chipsModifier = this.modifier;
         int chipsChanged = this.changed;
         // Here the flags are only the force bit, and the stored int goes in unchanged as a
         // separate trailing argument.
         CategoryChipsRowKt.CategoryChipsRow(chipsModifier, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1), chipsChanged);
         return Unit.INSTANCE;
      }
   }
}
