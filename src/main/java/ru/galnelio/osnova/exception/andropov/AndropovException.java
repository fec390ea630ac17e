package ru.galnelio.osnova.exception.andropov;

public abstract class AndropovException extends Exception {
   public final String message;

   /**
    * Mask 3 has bit 1 set, so this form always ends up with a null message.
    */
   public AndropovException() {
      this(null, 3);
   }

   // Bit 1 of the mask drops the given message
   public AndropovException(String message, int mask) {
      super((mask & 1) != 0 ? null : message, null);
      this.message = (mask & 1) != 0 ? null : message;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }

   @Override
   public final Throwable getCause() {
      return null;
   }
}
