/*
 * Declares one public compile-time int constant, VALUE, and nothing else.
 */
package ru.galnelio.osnova.mvvm.subsite;

public final class SubsiteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
