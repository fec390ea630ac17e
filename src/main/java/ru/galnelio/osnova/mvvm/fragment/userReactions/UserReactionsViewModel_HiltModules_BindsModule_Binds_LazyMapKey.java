/*
 * Holds a single constant, KEY, set to zero, and no other members.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions;

public final class UserReactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
