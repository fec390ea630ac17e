/*
 * Dagger component, built from AchievementsModule, that fills in an AchievementsFragment's
 * injected members.
 */
package ru.galnelio.feature_achievements.di

import dagger.Component
import ru.galnelio.feature_achievements.mvvm.AchievementsFragment

@Component(
    modules = [AchievementsModule::class]
)
interface AchievementsComponent {

    fun inject(achievementsFragment: AchievementsFragment)
}
