/*
 * Orders pairs by their first element, read as an Integer, through compareValues, so a null first
 * element sorts before any number.
 */
package ru.galnelio.osnova.exoplayer.scroll;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class OnScreenPercentComparator<T> implements Comparator {
   @Override
   public final int compare(Object left, Object right) {
      return ComparisonsKt.compareValues((Integer)((Pair)left).getFirst(), (Integer)((Pair)right).getFirst());
   }
}
