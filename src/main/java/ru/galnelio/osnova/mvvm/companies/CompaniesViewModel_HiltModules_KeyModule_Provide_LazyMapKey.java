/*
 * Holds one compile-time int constant, zero, for the provide key.
 */
package ru.galnelio.osnova.mvvm.companies;

public final class CompaniesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int PROVIDE_KEY_ID = 0;
}
