/*
 * Holds a single int constant, provideKey, with the value 0.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions;

public final class DonatedReactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
