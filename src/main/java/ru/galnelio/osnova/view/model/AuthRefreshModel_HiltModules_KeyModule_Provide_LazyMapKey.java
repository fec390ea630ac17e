/*
 * Holds a single integer key constant, fixed at zero.
 */
package ru.galnelio.osnova.view.model;

public final class AuthRefreshModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
