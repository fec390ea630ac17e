/*
 * Cast target for the generated component; injectFragment supplies an AchievementsFragment's
 * dependencies.
 */
package ru.galnelio.feature_achievements.mvvm;

public interface AchievementsFragment_GeneratedInjector {
    void injectFragment(AchievementsFragment fragment);
}
