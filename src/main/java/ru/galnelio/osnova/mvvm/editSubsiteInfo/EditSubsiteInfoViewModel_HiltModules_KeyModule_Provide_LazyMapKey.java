/*
 * Declares a single public int constant, provideKey, fixed at zero.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo;

public final class EditSubsiteInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
