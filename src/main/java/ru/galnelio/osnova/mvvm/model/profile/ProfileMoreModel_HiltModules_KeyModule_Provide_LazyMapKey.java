/*
 * Holds one constant int key, fixed at zero, and nothing else.
 */
package ru.galnelio.osnova.mvvm.model.profile;

public final class ProfileMoreModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
