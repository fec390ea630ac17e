package ru.galnelio.feature_analytics;

/**
 * Stateless singleton: INSTANCE is created once in the static initializer, and the private
 * constructor blocks other instances.
 */
public final class AnalyticsEvent$Widget$EntriesSmallDisabled extends ru.galnelio.feature_analytics.AnalyticsEvent {
   @org.jetbrains.annotations.NotNull
   public static final ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesSmallDisabled INSTANCE;

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesSmallDisabled)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -167462291;
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public final String toString() {
      return "EntriesSmallDisabled";
   }

   static {
      INSTANCE = new ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesSmallDisabled();
   }

   private AnalyticsEvent$Widget$EntriesSmallDisabled() {
      // The string passed to super differs from what toString returns, so renaming one does not
      // change the other.
      super("appwidget_disabled_entries_small");
   }
}
