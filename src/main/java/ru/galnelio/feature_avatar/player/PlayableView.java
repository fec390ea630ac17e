package ru.galnelio.feature_avatar.player;

public interface PlayableView {
   /**
    * Evaluated once when the interface initializes. The value is always true, and calling begin()
    * initializes Companion first.
    */
   boolean begin = begin();

   // Touches Companion so that it is initialized together with the interface
   static boolean begin() {
      int initial = Companion.initialPercentage;
      return true;
   }

   int getPercentageOnScreen();

   public static final class Companion {
      public static final int initialPercentage;

      static {
         initialPercentage = 0;
         new Companion();
      }

      private Companion() {
      }
   }
}
