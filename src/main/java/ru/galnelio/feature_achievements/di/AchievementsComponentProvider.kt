/*
 * Gives the AchievementsComponent to code that holds only this provider type.
 */
package ru.galnelio.feature_achievements.di

interface AchievementsComponentProvider {

    fun achievementsComponent(): AchievementsComponent
}
