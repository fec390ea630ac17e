/*
 * Singleton with a private constructor, so INSTANCE is its only instance.
 */
package ru.galnelio.osnova.ktx;

public final class Subsite {
   public static final Subsite INSTANCE = new Subsite();

   private Subsite() {
   }
}
