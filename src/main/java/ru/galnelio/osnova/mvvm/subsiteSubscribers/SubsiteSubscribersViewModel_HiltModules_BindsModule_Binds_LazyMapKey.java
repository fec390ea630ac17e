/*
 * Holds one public int constant, BINDS_LAZY_KEY, and no other members.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

public final class SubsiteSubscribersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int BINDS_LAZY_KEY = 0;
}
