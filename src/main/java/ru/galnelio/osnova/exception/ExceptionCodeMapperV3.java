/*
 * Turns an integer error code into an OsnovaExceptionV3.Code by scanning the enum constants for
 * one whose getCode equals it. Null or unmatched input falls back to UNKNOWN_ERROR. convert just
 * delegates to the static map, so the class can serve as a Mapper while other code calls map
 * directly.
 */
package ru.galnelio.osnova.exception;

import javax.inject.Inject;

import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3;

public final class ExceptionCodeMapperV3 implements Mapper<Integer, OsnovaExceptionV3.Code> {
   /**
    * Injectable no-argument constructor; the mapper holds no state.
    */
   @Inject
   public ExceptionCodeMapperV3() {
   }

   public static OsnovaExceptionV3.Code map(Integer input) {
      if (input != null) {
         OsnovaExceptionV3.Code[] codes = OsnovaExceptionV3.Code.values();
         int length = codes.length;
         OsnovaExceptionV3.Code match = null;

         // Linear scan in declaration order; if two constants share a code, the earlier one is
         // returned.
         for(int index = 0; index < length; ++index) {
            OsnovaExceptionV3.Code it = codes[index];
            if (it.getCode() == input.intValue()) {
               match = it;
               break;
            }
         }

         if (match == null) {
            return OsnovaExceptionV3.Code.UNKNOWN_ERROR;
         }

         return match;
      }

      return OsnovaExceptionV3.Code.UNKNOWN_ERROR;
   }

   @Override
   public final OsnovaExceptionV3.Code convert(Integer o) {
      return map(o);
   }
}
