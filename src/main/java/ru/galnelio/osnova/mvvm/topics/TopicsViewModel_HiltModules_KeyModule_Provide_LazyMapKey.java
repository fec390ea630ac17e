/*
 * Holds one public int constant, PROVIDE_LAZY_KEY, and no other members.
 */
package ru.galnelio.osnova.mvvm.topics;

public final class TopicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int PROVIDE_LAZY_KEY = 0;
}
