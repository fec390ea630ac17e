/*
 * Two states for a price group: Ready carries a checked id and an immutable list of PriceState
 * entries, while Loading carries nothing and is shared through one instance. Both define value
 * equality, so two states with equal content compare equal.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price;

import ru.galnelio.core_common.compose.list.ImmutableList;

public interface PriceGroupState {
   final class Ready implements PriceGroupState {
      /**
       * Compared with == in equals and multiplied by 31 in hashCode.
       */
      public final int checkedId;
      public final ImmutableList<PriceState> priceStates;

      public Ready(int checkedId, ImmutableList<PriceState> priceStates) {
         this.checkedId = checkedId;
         this.priceStates = priceStates;
      }

      public final int component1() {
         return checkedId;
      }

      public final ImmutableList<PriceState> component2() {
         return priceStates;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            if (!(other instanceof PriceGroupState.Ready)) {
               return false;
            } else {
               PriceGroupState.Ready ready = (PriceGroupState.Ready) other;
               // Equal only when the checked id matches and the two lists are equal by the list's
               // own equals.
               return this.checkedId == ready.checkedId && this.priceStates.equals(ready.priceStates);
            }
         }
      }

      @Override
      public final int hashCode() {
         // Example: checkedId 2 gives 62, which is then added to the hash of the list's items.
         int checkedIdHash = Integer.hashCode(this.checkedId) * 31;
         return this.priceStates.getItems().hashCode() + checkedIdHash;
      }

      @Override
      public final String toString() {
         return "Ready(checkedId=" + this.checkedId + ", priceStates=" + this.priceStates + ")";
      }
   }

   final class Loading implements PriceGroupState {
      /**
       * The only instance, since the constructor is private; callers reuse it instead of creating
       * new ones.
       */
      public static final PriceGroupState.Loading INSTANCE = new PriceGroupState.Loading();

      @Override
      public final int hashCode() {
         // A fixed constant, which agrees with equals treating every Loading as equal.
         return -2060084851;
      }

      @Override
      public final String toString() {
         return "Loading";
      }

      private Loading() {
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         return other instanceof PriceGroupState.Loading;
      }
   }
}
