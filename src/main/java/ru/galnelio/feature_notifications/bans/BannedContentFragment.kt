/*
 * Hosts the banned-content Compose screen in a fragment: the "param" argument becomes a
 * BannedContentParam that an assisted factory uses to build the screen's ViewModel. Once the view
 * exists, the fragment registers back handling, hides the bottom navigation and pads the root view
 * by the system bar insets. The toolbar's back action pops the navigation stack.
 */
package ru.galnelio.feature_notifications.bans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_notifications.bans.model.BannedContentParam

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class BannedContentFragment : Hilt_BannedContentFragment() {
    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    // Read from the fragment arguments under the property's own name
    private val param: BannedContentParam by lazy {
        // Lazy, so the argument is read once, on first use inside the ViewModel factory; a missing
        // or differently typed value makes the cast throw.
        requireArguments().get("param") as BannedContentParam
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return ComposeView(context).apply {
            // The composition lives as long as the fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    BannedContentScreen(
                        viewModel = hiltViewModel<BannedContentViewModel, BannedContentViewModel.Factory>(
                            creationCallback = { factory -> factory.create(param) }
                        ),
                        onBackClicked = { findNavController().navigateUp() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSimpleOnBackPressedDispatcher()
        systemBarSettings.hideBottomNavigation()

        WCompatUtil
            .Builder(view, view)
            .apply {
                doOnApplyWindowInsets { v, insets ->
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Only top and bottom are padded, side insets are ignored, and the insets are
                    // returned unchanged.
                    v.updatePadding(top = bars.top, bottom = bars.bottom)
                    insets
                }
            }
            .apply()
    }
}
