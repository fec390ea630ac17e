package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.galnelio.core_utils.window.ktx.setNavigationBarDarkIcons
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.feature_achievements.mvvm.AchievementsFragment
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListScreen
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerScreen
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementScreen
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel
import ru.galnelio.feature_analytics.ktx.TrackScreenTimeSpent
import ru.galnelio.feature_analytics.model.ScreenKey

class AchievementsDestinationContent(
    val fragment: AchievementsFragment,
    val navController: NavHostController,
    val composeView: ComposeView,
    val variant: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
  override operator fun invoke(
    `$this$composable`: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: Composer?,
    `$changed`: Int
  ) {
    // 0: achievement list, 1: achievement viewer, otherwise: new achievement
    when (variant) {
      0 -> {
          TrackScreenTimeSpent(fragment.screenHitDelegate, ScreenKey.Achievements, composer, 0)
          val window = fragment.requireActivity().window
          val activity = fragment.requireActivity()
          // boolean resource deciding the navigation bar icon style
          setNavigationBarDarkIcons(window, activity.resources.getBoolean(R.bool.light_theme))
          // A stored -1 means no user, so it becomes null. The list view model therefore gets null
          // whether the argument is missing or holds -1. For example, a userId of 42 passes
          // through as 42.
          val userId = backStackEntry.arguments?.getLong("userId")?.takeIf{ it != -1L }
          // The creation callback hands the resolved userId to the assisted factory, so the list
          // view model is built for that user or for none.
          val viewModel =
              hiltViewModel<ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel,
              ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel.Factory>(
                  creationCallback = { factory2 -> factory2.create(userId) }
              )
          
          // The type name is URI-encoded so it fits safely in the query part of the viewer route.
          // For example, id 7 with type General gives viewer_screen/7?achievementType=General,
          // which the viewer branch reads back.
          val openAchievement = { achievementId: Long, type: AchievementType ->
              val encodedType = Uri.encode(type.name)
              navController.navigate("viewer_screen/$achievementId?achievementType=$encodedType")
          }
          // Lets the list screen navigate to any route string it builds itself.
          val navigate = { route: String -> navController.navigate(route) }
          
          // Back navigation goes to the fragment, which receives both the controller and the
          // compose view.
          val navigateUp = { fragment.popOrNavigate(navController, composeView) }
          AchievementListScreen(viewModel, openAchievement, navigate, navigateUp, composer, 0);
        
      }
      // Follows the same order as the list branch: tracking, navigation bar icons, arguments, view
      // model, then the screen.
      1 -> {
          TrackScreenTimeSpent(fragment.screenHitDelegate, ScreenKey.Achievements, composer, 0)
          val window = fragment.requireActivity().window
          val activity = fragment.requireActivity()
          // boolean resource deciding the navigation bar icon style
          setNavigationBarDarkIcons(window, activity.resources.getBoolean(R.bool.light_theme))
          // The -1 fallback applies only when the entry has no arguments bundle at all. If the
          // bundle exists but lacks the key, Bundle.getLong returns 0 instead.
          val achievementId = backStackEntry.arguments?.getLong("achievementId") ?: -1L
          val achievementTypeName = backStackEntry.arguments?.getString("achievementType")
          // Matching uses the exact enum name. A missing or unknown name, such as one encoded by a
          // different route, falls back to General instead of failing, so the viewer still opens.
          val achievementType = AchievementType.entries
              .find { type -> type.name == achievementTypeName }
              ?: AchievementType.General
          
          // Both the id and the resolved type go to the viewer's assisted factory. The viewer gets
          // only a back callback and no route navigation.
          val viewModel =
              hiltViewModel<ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel,
              ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel.Factory>(
                  creationCallback = { factory2 -> factory2.create(achievementId,
                      achievementType) }
              )
          
          val navigateUp = { fragment.popOrNavigate(navController, composeView) }
          AchievementViewerScreen(viewModel, navigateUp, composer, 0);
        
      }
      else -> {
          // Screen-time tracking uses the same screen key in all three branches, so time on the
          // list, the viewer and the new-achievement screen counts under one key.
          TrackScreenTimeSpent(fragment.screenHitDelegate, ScreenKey.Achievements, composer, 0)
          val window = fragment.requireActivity().window
          // Unlike the other branches, this screen passes false regardless of the theme resource,
          // so the icon style does not follow the theme here.
          setNavigationBarDarkIcons(window, false)
          // Uses the same -1 fallback as the viewer branch. The id is passed unchanged to the
          // new-achievement factory.
          val achievementId = backStackEntry.arguments?.getLong("achievementId") ?: -1L
          
          val viewModel =
              hiltViewModel<ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel,
              ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel.Factory>(
                  creationCallback = { factory2 -> factory2.create(achievementId) }
              )
          
          val navigate = { route: String -> navController.navigate(route) }
          // Back handling is the same as in the other branches, so all three screens leave through
          // the fragment's pop-or-navigate logic.
          val navigateUp = { fragment.popOrNavigate(navController, composeView) }
          NewAchievementScreen(viewModel, navigate, navigateUp, composer, 0);
        
      }
    };
  }
}
