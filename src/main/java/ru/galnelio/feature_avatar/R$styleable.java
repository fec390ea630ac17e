/*
 * Holds the two-entry attribute id array for the AvatarYourself styleable.
 */
package ru.galnelio.feature_avatar;

public final class R$styleable {
   public static final int[] AvatarYourself;

   static {
      AvatarYourself = new int[]{2130968663, 2130968664};
   }

   private R$styleable() {
   }
}
