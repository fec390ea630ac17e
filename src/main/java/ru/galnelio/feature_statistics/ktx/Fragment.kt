/*
 * Resolves the statistics component from the fragment's application context; null when detached or
 * the application lacks the provider.
 */
package ru.galnelio.feature_statistics.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.feature_statistics.di.StatisticsComponent
import ru.galnelio.feature_statistics.di.StatisticsComponentProvider

fun Fragment.findStatisticsComponent(): StatisticsComponent? {
    return (context?.applicationContext as? StatisticsComponentProvider)?.getStatisticsComponent()
}
