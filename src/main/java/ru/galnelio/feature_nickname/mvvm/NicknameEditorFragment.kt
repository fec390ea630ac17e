/*
 * Hosts the nickname editor as a Compose screen inside a fragment, wiring its save callback to a
 * fragment result and its back callback to upward navigation. Once the view exists, it installs
 * back handling, hides the bottom navigation, keeps the layout's bottom above the keyboard and
 * starts screen-time tracking. The injected system bar settings and screen hit delegate are used
 * only in onViewCreated, after injection has filled them.
 */
package ru.galnelio.feature_nickname.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.fragment.ktx.sendFragmentResult
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class NicknameEditorFragment : Hilt_NicknameEditorFragment() {
    @Inject lateinit var systemBarSettings: SystemBarSettings
    @Inject lateinit var screenHitDelegate: ScreenHitDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(inflater.context).apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, so it
            // doesn't outlive the fragment's view across back-stack transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    // The Bundle sent on save holds no entries, so only the arrival of a result
                    // under the key signals the save.
                    NicknameEditorScreen(
                        viewModel = viewModel<NicknameEditorViewModel>(),
                        onSaveResult = { sendFragmentResult(NICKNAME_RESULT_KEY, Bundle(0)) },
                        onBackClicked = { findNavController().navigateUp() },
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSimpleOnBackPressedDispatcher()

        systemBarSettings.hideBottomNavigation()

        // The same view is passed as both arguments. The default layout updater keeps its bottom
        // margin above the keyboard.
        val builder = WCompatUtil.Builder(view, view)
        builder.updateLayoutParams {}
        builder.apply()

        setupScreenTimeSpentDelegate(screenHitDelegate, ScreenKey.SettingsNickname)
    }

    companion object {
        private const val NICKNAME_RESULT_KEY = "nicknameResultKey"
    }
}
