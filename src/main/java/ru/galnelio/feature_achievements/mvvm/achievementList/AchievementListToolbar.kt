/*
 * Draws the achievement list's top bar from an AchievementListToolbarState: a back arrow, a title
 * picked by the screen type, and an optional text button at the end. The composable keeps no state
 * of its own, so the bar changes only when the caller passes a new toolbarState. Every click goes
 * straight to one of the caller's lambdas.
 */
@file:JvmName("AchievementListToolbarKt")

package ru.galnelio.feature_achievements.mvvm.achievementList

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_achievements.R
import ru.galnelio.feature_achievements.model.AchievementListEndButtonType
import ru.galnelio.feature_achievements.model.AchievementListScreenType
import ru.galnelio.feature_achievements.model.AchievementListToolbarState

@Composable
fun AchievementListToolbar(
	modifier: Modifier = Modifier,
	toolbarState: AchievementListToolbarState,
	onBackClicked: () -> Unit,
	onAllAchievementsClicked: () -> Unit,
) {
	// The title follows whose achievements are shown; the end button opens the user's own or all
	// achievements, and is absent for NONE.
	SimpleToolbarWithSlots(
		modifier = modifier,
		primary = {
			IconButton(onClick = onBackClicked) {
				// With a null contentDescription, the arrow has no spoken label of its own for
				// accessibility services.
				Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
			}
		},
		secondary = { Text(
			modifier = Modifier.weight(1f).align(Alignment.CenterVertically).padding(start = 8.dp),
			text = stringResource(when (toolbarState.screenType) {
				// This when expression runs over the enum, so it must name every
				// AchievementListScreenType. Adding a type without a title here stops the build.
				AchievementListScreenType.MY_ACHIEVEMENTS -> R.string.achievements_title_my
				AchievementListScreenType.OTHER_USER_ACHIEVEMENTS -> R.string.achievements_title_user
				AchievementListScreenType.ALL_ACHIEVEMENTS -> R.string.achievements_title_all
			}),
			color = AppTheme.colors.textPrimary,
			fontSize = 16.sp,
			fontWeight = FontWeight.SemiBold
		) },
		tertiary = {
			when (toolbarState.endButtonType) {
				// Both buttons call onAllAchievementsClicked and only their labels differ. The
				// caller decides where each one leads, from the state it passed in.
				AchievementListEndButtonType.MY_ACHIEVEMENTS -> TextButton(onClick = onAllAchievementsClicked) {
					Text(text = stringResource(R.string.achievements_button_my), color = AppTheme.colors.textAccent())
				}
				AchievementListEndButtonType.ALL_ACHIEVEMENTS -> TextButton(onClick = onAllAchievementsClicked) {
					Text(text = stringResource(R.string.achievements_button_all), color = AppTheme.colors.textAccent())
				}
				AchievementListEndButtonType.NONE -> {}
			}
		}
	)
}
