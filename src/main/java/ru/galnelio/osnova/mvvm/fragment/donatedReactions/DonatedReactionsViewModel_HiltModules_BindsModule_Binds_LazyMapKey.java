/*
 * Holds a single int constant, bindingKey, with the value 0.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions;

public final class DonatedReactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;
}
