/*
 * Hosts a Compose navigation graph of three achievement screens inside one fragment, and picks the
 * start screen from the Parcelable parameter in its arguments. The start parameter only seeds the
 * default arguments of its matching route. Each screen rebuilds its own parameter from its
 * back-stack entry's arguments and passes it to a Hilt assisted factory to create its view model.
 * Clicks inside a screen navigate through Screen routes, so the list, viewer and new-achievement
 * screens push one another onto the inner stack. Once the view exists, the fragment hides the
 * bottom navigation and makes the status bar transparent.
 */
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
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListScreen
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerScreen
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementScreen
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AchievementsFragment : Hilt_AchievementsFragment() {
	@Inject
	lateinit var systemBarSettings: SystemBarSettings

	@Inject
	lateinit var screenHitDelegate: ScreenHitDelegate

	// Read from the fragment arguments under the property's own name
	private val param: AchievementsFragmentParam by lazy {
		// Throws if the arguments are missing, or if "param" is absent or of another type; because
		// it is lazy, it is first read during composition.
		requireArguments().get("param") as AchievementsFragmentParam
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return ComposeView(inflater.context).apply {
			// Ties the composition, and with it the NavHost, to the view tree's lifecycle rather
			// than to the fragment's.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				ComposeTheme {
					val navController = rememberNavController()
					val startParam = param
					// The start route follows the parameter subtype: List opens the list,
					// Achievement the viewer, New the new-achievement screen.
					val start = when (startParam) {
						is AchievementsFragmentParam.List -> Screen.Destination.ACHIEVEMENT_LIST
						is AchievementsFragmentParam.Achievement -> Screen.Destination.ACHIEVEMENT_VIEWER
						is AchievementsFragmentParam.New -> Screen.Destination.NEW_ACHIEVEMENT
					}
					// Back leaves this fragment once the inner stack has nothing to pop.
					val onBack: () -> Unit = { if (!navController.popBackStack()) findNavController().navigateUp() }
					NavHost(navController = navController, startDestination = start.path) {
						// The default userId is the start parameter's userId, or ALL_USERS when
						// the start is not a list or its user is null; for example, starting with
						// New leaves this route defaulting to ALL_USERS.
						composable(
							route = Screen.Destination.ACHIEVEMENT_LIST.path,
							arguments = Screen.AchievementList.navArguments((startParam as? AchievementsFragmentParam.List)?.userId ?: ALL_USERS)
						) { entry ->
							// The route carries ALL_USERS for the list of all achievements.
							val listParam = AchievementsFragmentParam.List(entry.arguments?.getLong("userId")?.takeIf { it != ALL_USERS })
							// A null userId from the all-achievements click is sent as ALL_USERS,
							// and the entry above turns it back into null, so the view model gets
							// List(null).
							AchievementListScreen(
								viewModel = hiltViewModel<AchievementListViewModel, AchievementListViewModel.Factory>(
									creationCallback = { factory -> factory.create(listParam) }
								),
								onAchievementClicked = { id, type -> navController.navigate(Screen.AchievementViewer(id, type).destination!!) },
								onAllAchievementsClicked = { userId -> navController.navigate(Screen.AchievementList(userId ?: ALL_USERS).destination!!) },
								onBackClicked = onBack
							)
						}
						composable(
							route = Screen.Destination.ACHIEVEMENT_VIEWER.path,
							arguments = (startParam as? AchievementsFragmentParam.Achievement).let {
								// Without an Achievement start, the viewer defaults to id 0 and a
								// null type name.
								Screen.AchievementViewer.navArguments(it?.id ?: 0L, it?.type?.name)
							}
						) { entry ->
							val viewerParam = AchievementsFragmentParam.Achievement(
								entry.arguments?.getLong("achievementId") ?: 0L,
								AchievementType.fromName(entry.arguments?.getString("achievementType"))
							)
							AchievementViewerScreen(
								viewModel = hiltViewModel<AchievementViewerViewModel, AchievementViewerViewModel.Factory>(
									creationCallback = { factory -> factory.create(viewerParam) }
								),
								onBackClicked = onBack
							)
						}
						composable(
							route = Screen.Destination.NEW_ACHIEVEMENT.path,
							arguments = Screen.NewAchievement.navArguments((startParam as? AchievementsFragmentParam.New)?.achievementId ?: 0L)
						) { entry ->
							val newParam = AchievementsFragmentParam.New(entry.arguments?.getLong("achievementId") ?: 0L)
							// Opening a user's achievements pushes the list above this entry, so
							// back returns here.
							NewAchievementScreen(
								viewModel = hiltViewModel<NewAchievementViewModel, NewAchievementViewModel.Factory>(
									creationCallback = { factory -> factory.create(newParam) }
								),
								onUserAchievementsClicked = { userId -> navController.navigate(Screen.AchievementList(userId).destination!!) },
								onBackClicked = onBack
							)
						}
					}
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		addSimpleOnBackPressedDispatcher()

		systemBarSettings.hideBottomNavigation()
		// Changes the status bar color of the whole activity window, not just of this fragment's
		// view.
		requireActivity().window.statusBarColor = requireContext().getColor(android.R.color.transparent)
	}

	private companion object {
		/** The list route's userId when the list shows all achievements. */
		const val ALL_USERS = -1L
	}
}
