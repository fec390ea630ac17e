/*
 * Holds a single compile-time int constant, bindKey, fixed at zero.
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement;

public final class NewAchievementViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int bindKey = 0;
}
