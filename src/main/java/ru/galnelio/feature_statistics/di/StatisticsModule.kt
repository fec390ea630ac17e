/*
 * Supplies the statistics feature's dependencies to Dagger. Three objects handed in through the
 * constructor are passed through unchanged, and a screen starter is built from the view model
 * factory. When composed, the starter gets or creates a StatisticsViewModel for the given param
 * from the current view model owner, then draws StatisticsScreen with it.
 */
package ru.galnelio.feature_statistics.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.Module
import dagger.Provides
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_statistics.mvvm.StatisticsScreen
import ru.galnelio.feature_statistics.mvvm.StatisticsViewModel
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam

@Module
class StatisticsModule(
    private val systemBarSettings: SystemBarSettings,
    private val getBlogStatisticsUseCase: GetBlogStatisticsUseCase,
    private val screenTimeSpentDelegate: ScreenTimeSpentDelegate,
) {

    /**
     * Returns the same instance given to the constructor on every request; no new object is made
     * here.
     */
    @Provides
    fun provideSystemBarSettings(): SystemBarSettings {
        return systemBarSettings
    }

    @Provides
    fun provideGetBlogStatisticsUseCase(): GetBlogStatisticsUseCase {
        return getBlogStatisticsUseCase
    }

    @Provides
    fun provideScreenTimeSpentDelegate(): ScreenTimeSpentDelegate {
        return screenTimeSpentDelegate
    }

    @Provides
    fun provideEditorScreenStarter(
        viewModelFactory: StatisticsViewModel.Factory,
    ): StatisticsEditorScreenStarter {
        return object : StatisticsEditorScreenStarter {

            @Composable
            override fun AddStatisticsEditorScreen(param: StatisticsParam, onBackClicked: () -> Unit) {
                // Keyed by the param, so a different param under the same owner gets its own view
                // model.
                val viewModel = viewModel(
                    key = param.toString(),
                    initializer = { viewModelFactory.create(param) }
                )

                StatisticsScreen(viewModel, onBackClicked)
            }

        }
    }

}
