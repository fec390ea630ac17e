/*
 * Wraps a Kotlin two-argument function as a java.util.function.BiFunction, and the kind field
 * decides how apply casts that function. Kinds 0 to 5 call it as an EntryResetter, and any other
 * kind calls it as an IdleBonusUpdater. Every branch casts the result to
 * TimeSpentTrackerImpl.TrackingEntry.
 */
package ru.galnelio.feature_analytics_impl;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class SwitchingBiFunction implements BiFunction {
   /**
    * Fixed at construction; if it does not match the function's real type, the error shows up only
    * as a ClassCastException inside apply.
    */
   public final int kind;
   public final Function2 function;

   public SwitchingBiFunction(int kind, Function2 func) {
      super();
      this.kind = kind;
      this.function = func;
   }

   @Override
   public final Object apply(Object first, Object second) {
      // Example: kind 3 takes the EntryResetter path, while kind 7 or kind -1 take the
      // IdleBonusUpdater path, since default catches every value outside 0 to 7.
      switch (this.kind) {
         case 0: {
            // Cases 0 to 5 repeat this body; the marker read comes before invoke, so
            // TimeSpentTrackerImpl is initialized before the function runs.
            EntryResetter resetter = (EntryResetter)this.function;
            // Read only to trigger TimeSpentTrackerImpl class initialization
            int marker = TimeSpentTrackerImpl.initMarker;
            return (TimeSpentTrackerImpl.TrackingEntry)resetter.invoke(first, second);
         }
         case 1: {
            EntryResetter resetter = (EntryResetter)this.function;
            int marker = TimeSpentTrackerImpl.initMarker;
            return (TimeSpentTrackerImpl.TrackingEntry)resetter.invoke(first, second);
         }
         case 2: {
            EntryResetter resetter = (EntryResetter)this.function;
            int marker = TimeSpentTrackerImpl.initMarker;
            return (TimeSpentTrackerImpl.TrackingEntry)resetter.invoke(first, second);
         }
         case 3: {
            EntryResetter resetter = (EntryResetter)this.function;
            int marker = TimeSpentTrackerImpl.initMarker;
            return (TimeSpentTrackerImpl.TrackingEntry)resetter.invoke(first, second);
         }
         case 4: {
            EntryResetter resetter = (EntryResetter)this.function;
            int marker = TimeSpentTrackerImpl.initMarker;
            return (TimeSpentTrackerImpl.TrackingEntry)resetter.invoke(first, second);
         }
         case 5: {
            EntryResetter resetter = (EntryResetter)this.function;
            int marker = TimeSpentTrackerImpl.initMarker;
            return (TimeSpentTrackerImpl.TrackingEntry)resetter.invoke(first, second);
         }
         case 6:
            return (TimeSpentTrackerImpl.TrackingEntry)((IdleBonusUpdater)this.function).invoke(first, second);
         case 7:
            return (TimeSpentTrackerImpl.TrackingEntry)((IdleBonusUpdater)this.function).invoke(first, second);
         default:
            return (TimeSpentTrackerImpl.TrackingEntry)((IdleBonusUpdater)this.function).invoke(first, second);
      }
   }
}
