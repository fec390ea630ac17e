/*
 * Holds one compile-time int constant, bindKey, fixed at 0.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList;

public final class AchievementListViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

    public static final int bindKey = 0;
}
