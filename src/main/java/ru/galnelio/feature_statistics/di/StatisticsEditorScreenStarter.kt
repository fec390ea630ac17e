/*
 * Contract for drawing the statistics screen in Compose for a given parameter, with a callback for
 * back navigation.
 */
package ru.galnelio.feature_statistics.di

import androidx.compose.runtime.Composable
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam

interface StatisticsEditorScreenStarter {

    @Composable
    fun AddStatisticsEditorScreen(param: StatisticsParam, onBackClicked: () -> Unit)

}
