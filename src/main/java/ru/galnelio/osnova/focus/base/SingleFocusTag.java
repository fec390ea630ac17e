/*
 * Focus tag type with a singleton Tag; Tag's private constructor leaves INSTANCE as its only
 * value.
 */
package ru.galnelio.osnova.focus.base;

public interface SingleFocusTag extends FocusTag {
   final class Tag implements SingleFocusTag {
      public static final SingleFocusTag.Tag INSTANCE = new SingleFocusTag.Tag();

      private Tag() {
      }
   }
}
