package ru.galnelio.feature_analytics;

public final class AnalyticsEvent$Widget$EntriesSmallEnabled extends ru.galnelio.feature_analytics.AnalyticsEvent {
   @org.jetbrains.annotations.NotNull
   public static final ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesSmallEnabled INSTANCE;

   /**
    * Any instance of this class counts as equal, and with a single INSTANCE this matches identity.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesSmallEnabled)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash agrees with equals and does not depend on the string passed to super.
      return 593021232;
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public final String toString() {
      return "EntriesSmallEnabled";
   }

   static {
      INSTANCE = new ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesSmallEnabled();
   }

   private AnalyticsEvent$Widget$EntriesSmallEnabled() {
      super("appwidget_enabled_entries_small");
   }
}
