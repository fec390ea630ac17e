/*
 * Holds a single compile-time int constant, mapKey, whose value is 0.
 */
package ru.galnelio.feature_nickname.mvvm;

public final class NicknameEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
