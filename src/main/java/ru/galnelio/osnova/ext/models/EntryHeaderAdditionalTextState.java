/*
 * Two singleton states, None and Promoted. Each has a private constructor, so INSTANCE is its only
 * value and the states can be compared by identity.
 */
package ru.galnelio.osnova.ext.models;

public interface EntryHeaderAdditionalTextState {
   final class None implements EntryHeaderAdditionalTextState {
      public static final EntryHeaderAdditionalTextState.None INSTANCE = new EntryHeaderAdditionalTextState.None();

      private None() {
      }
   }

   final class Promoted implements EntryHeaderAdditionalTextState {
      public static final EntryHeaderAdditionalTextState.Promoted INSTANCE = new EntryHeaderAdditionalTextState.Promoted();

      private Promoted() {
      }
   }
}
