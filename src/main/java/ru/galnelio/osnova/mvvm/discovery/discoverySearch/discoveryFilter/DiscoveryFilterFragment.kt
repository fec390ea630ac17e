/*
 * Hosts the discovery filter screen as Compose content inside a Hilt-injected fragment.
 * onCreateView builds a ComposeView that draws DiscoveryFilterScreen with this fragment's view
 * model. onViewCreated then adds back-press handling, hides the bottom navigation and runs
 * WCompatUtil on the view. The screen hands a chosen filter back as a fragment result and leaves
 * by popping the navigation back stack.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil


@AndroidEntryPoint(Fragment::class)
class DiscoveryFilterFragment : Hilt_DiscoveryFilterFragment() {
    /**
     * Scoped to this fragment through viewModels(), so the filter state lives as long as the
     * fragment does, across view recreation.
     */
    private val viewModel: DiscoveryFilterViewModel by viewModels()

    /**
     * Injected by Hilt; it is lateinit, so reading it before injection throws.
     */
    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        return ComposeView(context).apply {
            // Ties disposal of the composition to the view tree lifecycle, not the fragment's, so
            // a destroyed and recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DiscoveryFilterContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSimpleOnBackPressedDispatcher()

        systemBarSettings.hideBottomNavigation()

        WCompatUtil.Builder(view, view)
            .apply()
    }

    /**
     * Wraps the screen in the app theme and routes its two callbacks to fragment actions:
     * publishing the filter result and popping the back stack.
     */
    @Composable
    private fun DiscoveryFilterContent() {
        ComposeTheme {
            DiscoveryFilterScreen(
                viewModel = viewModel,
                // The search screen listens for the chosen filter under this key.
                onSetFragmentResult = { filter ->
                    setFragmentResult("filter-request-key", bundleOf("filter" to filter))
                },
                onBackClicked = { findNavController().popBackStack() }
            )
        }
    }

    companion object
}
