/*
 * Maps one navigation action, chosen by kind, onto the NavHostController. Kinds 0 to 3 navigate to
 * a route built from the value, and any other kind stores the value under selectedTopicId and then
 * calls h().
 */
package unnamed

import androidx.navigation.NavHostController

import ru.galnelio.feature_achievements.mvvm.Screen

class NavigationActionHandler(val navController: NavHostController, val kind: Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(navController) {
            when (kind) {
                0 -> {
                    // A null id navigates with -1 instead.
                    val achievementId = value as Long?
                    navigate(Screen.AchievementList(achievementId?.toLong() ?: -1).route)
                }
                1 -> {
                    // Unlike kind 0, a null value throws here.
                    val achievementId = value as Long
                    navigate(Screen.AchievementList(achievementId).route)
                }
                2 -> {
                    val number = value as String
                    navigate(
                        ru.galnelio.feature_donation.mvvm.donationRegistration.Screen.ConfirmNumber(number).route
                    )
                }
                3 -> {
                    val topicId = value as Long
                    navigate(
                        ru.galnelio.feature_editor_ui.navigation.Screen.TopicChooser(topicId).route
                    )
                }
                else -> {
                    val topicId = value as Long
                    // Pass the chosen topic through the back stack entry's saved state, then leave
                    b()?.savedStateHandle?.c(topicId, "selectedTopicId")
                    h()
                }
            }
        }
    }
}
