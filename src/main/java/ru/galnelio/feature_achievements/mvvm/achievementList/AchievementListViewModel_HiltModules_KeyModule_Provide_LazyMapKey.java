/*
 * Holds one compile-time int constant, provideKey, fixed at 0.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList;

public final class AchievementListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static final int provideKey = 0;
}
