/*
 * Holds one public compile-time constant, index, fixed at zero.
 */
package ru.galnelio.osnova.mvvm.model.subsiteRules;

public final class SubsiteRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;
}
