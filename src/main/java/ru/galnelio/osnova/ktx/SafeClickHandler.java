/*
 * Wraps a one-argument click callback. lastClickTime is static, so every handler shares one
 * timestamp.
 */
package ru.galnelio.osnova.ktx;

import kotlin.jvm.functions.Function1;

public final class SafeClickHandler {
   public final Function1 onClick;
   public static long lastClickTime;
   public static final SafeClickHandler.Companion Companion = new SafeClickHandler.Companion(0);

   public SafeClickHandler(Function1 onClick) {
      this.onClick = onClick;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The int argument is ignored; this constructor only forwards to the private one.
       */
      public Companion(int marker) {
         this();
      }
   }
}
