/*
 * Hosts the blog statistics Compose screen in a fragment. The BlogStatisticsParam from the
 * arguments is read lazily and passed to the view model's assisted factory. Once the view exists,
 * onViewCreated registers back handling, shows the bottom navigation, sets a pass-through insets
 * listener and starts screen-time tracking under ScreenKey.BlogStats.
 */
package ru.galnelio.feature_statistics.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class BlogStatisticsFragment : Hilt_BlogStatisticsFragment() {
    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var screenHitDelegate: ScreenHitDelegate

    /**
     * Arguments are read on first access of param, not at construction. Access fails if the
     * arguments are missing or the "param" entry is not a BlogStatisticsParam.
     */
    private val paramDelegate = lazy {
        requireArguments().get("param") as BlogStatisticsParam
    }

    private val param by paramDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            // Keeps the composition until the fragment's view tree lifecycle is destroyed, not
            // just until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // hiltViewModel reuses any view model already held for this owner, so the factory
                // and param are used only when none exists yet.
                BlogStatisticsScreen(
                    viewModel = hiltViewModel<BlogStatisticsViewModel, BlogStatisticsViewModel.Factory>(
                        creationCallback = { factory -> factory.create(param) }
                    ),
                    onBackClicked = { activity?.finish() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSimpleOnBackPressedDispatcher()
        systemBarSettings.showBottomNavigation()
        val builder = WCompatUtil.Builder(view, view)
        // The listener returns the insets unchanged and consumes none.
        builder.doOnApplyWindowInsets { _, insets -> insets }
        builder.apply()

        setupScreenTimeSpentDelegate(screenHitDelegate, ScreenKey.BlogStats)
    }
}
