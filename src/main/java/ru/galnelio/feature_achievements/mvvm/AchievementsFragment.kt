package ru.galnelio.feature_achievements.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import unnamed.AchievementsNavContent

@AndroidEntryPoint
class AchievementsFragment : Hilt_AchievementsFragment() {
	@Inject
	lateinit var systemBarSettings: SystemBarSettings

	@Inject
	lateinit var screenHitDelegate: ScreenHitDelegate

	// Read from the fragment arguments under the property's own name
	private val param: AchievementsFragmentParam by lazy {
		// Throws if arguments are missing or hold another type; lazy defers this until first
		// access.
		requireArguments().get("param") as AchievementsFragmentParam
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return ComposeView(inflater.context).apply {
			// Ties the composition to the view tree lifecycle, so it is disposed with the
			// fragment's view, not the fragment itself.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				AchievementsNavContent(this@AchievementsFragment, this)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		addSimpleOnBackPressedDispatcher()

		systemBarSettings.hideBottomNavigation()
		// Transparent status bar lets the composed content draw behind it.
		requireActivity().window.statusBarColor = requireContext().getColor(android.R.color.transparent)
	}
}
