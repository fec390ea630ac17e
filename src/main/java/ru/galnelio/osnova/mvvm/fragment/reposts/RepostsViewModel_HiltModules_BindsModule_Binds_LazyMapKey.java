/*
 * Holds a single constant, KEY, set to zero, and no other members.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

public final class RepostsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
