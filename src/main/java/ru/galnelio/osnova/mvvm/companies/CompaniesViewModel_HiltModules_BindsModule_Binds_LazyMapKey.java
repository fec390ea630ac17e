/*
 * Holds one compile-time int constant, zero, for the binds key.
 */
package ru.galnelio.osnova.mvvm.companies;

public final class CompaniesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int BINDS_KEY_ID = 0;
}
