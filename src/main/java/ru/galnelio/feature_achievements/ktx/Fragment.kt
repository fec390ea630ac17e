/*
 * Looks up the achievements component through the application context, giving null when detached
 * or when no provider supplies one.
 */
package ru.galnelio.feature_achievements.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.feature_achievements.di.AchievementsComponent
import ru.galnelio.feature_achievements.di.AchievementsComponentProvider

fun Fragment.diComponent(): AchievementsComponent? = (context?.applicationContext as? AchievementsComponentProvider)?.achievementsComponent
