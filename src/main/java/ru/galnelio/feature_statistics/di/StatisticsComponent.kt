/*
 * Dagger component built from the statistics module; it injects dependencies into the statistics
 * fragment.
 */
package ru.galnelio.feature_statistics.di

import dagger.Component
import ru.galnelio.feature_statistics.mvvm.StatisticsFragment

@Component(modules = [StatisticsModule::class])
interface StatisticsComponent {

    fun inject(target: StatisticsFragment)

}
