package ru.galnelio.feature_analytics;

/**
 * Singleton event: the constructor is private, so INSTANCE is the only object, and equals by class
 * and equals by identity give the same result.
 */
public final class AnalyticsEvent$Widget$EntriesBigEnabled extends ru.galnelio.feature_analytics.AnalyticsEvent {
   @org.jetbrains.annotations.NotNull
   public static final ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesBigEnabled INSTANCE;

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesBigEnabled)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash stays consistent with equals, which treats every instance as equal.
      return -268342121;
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public final String toString() {
      return "EntriesBigEnabled";
   }

   static {
      INSTANCE = new ru.galnelio.feature_analytics.AnalyticsEvent$Widget$EntriesBigEnabled();
   }

   private AnalyticsEvent$Widget$EntriesBigEnabled() {
      super("appwidget_enabled_entries_big");
   }
}
