/*
 * Reads the message field of a ServiceException from any throwable. It returns null when the
 * throwable is null or of another type, since instanceof fails in both cases.
 */
package ru.galnelio.osnova.ktx;

import ru.galnelio.osnova.exception.ServiceException;

public abstract class AsServiceExceptionKt {
   public static final String getServiceExceptionMessage(Throwable throwable) {
      ServiceException exception;
      if (throwable instanceof ServiceException) {
         exception = (ServiceException)throwable;
      } else {
         exception = null;
      }

      return exception != null ? exception.message : null;
   }
}
