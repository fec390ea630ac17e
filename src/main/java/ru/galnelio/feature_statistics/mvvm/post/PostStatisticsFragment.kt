/*
 * Hosts the post statistics Compose screen in a fragment. The PostStatisticsParam from the
 * arguments goes to the view model's factory, and the screen's back callback pops the navigation
 * back stack. onCreateView only builds the ComposeView. onViewCreated then shows the bottom
 * navigation, pads the root view by the system bar bottom inset and starts screen-time tracking.
 */
package ru.galnelio.feature_statistics.mvvm.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class PostStatisticsFragment : Hilt_PostStatisticsFragment() {

    @Inject lateinit var systemBarSettings: SystemBarSettings
    @Inject lateinit var screenHitDelegate: ScreenHitDelegate

    // Read from the fragment arguments under the property's own name
    internal val param: PostStatisticsParam by lazy {
        // requireArguments throws if the fragment has no arguments, and the cast throws if "param"
        // is missing or of another type; lazy defers this to first use inside setContent.
        requireArguments().get("param") as PostStatisticsParam
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context)
            .apply {
                // Ties the composition to the fragment's view lifecycle, so it is disposed when
                // the view is destroyed even though the fragment itself may stay on the back
                // stack.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // The creationCallback is used only when the view model is first created;
                    // later compositions get the existing instance, so changing param afterwards
                    // has no effect on it.
                    val viewModel = hiltViewModel<PostStatisticsViewModel, PostStatisticsViewModel.Factory>(
                        creationCallback = { factory -> factory.create(param) }
                    )
                    PostStatisticsScreen(
                        viewModel = viewModel,
                        onBackClicked = {
                            findNavController().popBackStack()
                        }
                    )
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSimpleOnBackPressedDispatcher()

        systemBarSettings.showBottomNavigation()
        val insetsBuilder = WCompatUtil.Builder(view, extraView = view)
        // Only the bottom system bar inset is applied as padding; the insets are returned
        // unchanged so they stay available to other views.
        insetsBuilder.doOnApplyWindowInsets { target, insets ->
            target.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        // The listener set above takes effect only once apply is called, so this call must come
        // after doOnApplyWindowInsets.
        insetsBuilder.apply()

        // Screen time is recorded under ScreenKey.PostStats.
        setupScreenTimeSpentDelegate(screenHitDelegate, ScreenKey.PostStats)
    }
}
