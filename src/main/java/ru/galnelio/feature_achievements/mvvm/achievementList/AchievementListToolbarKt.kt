package ru.galnelio.feature_achievements.mvvm.achievementList

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.feature_achievements.model.AchievementListToolbarState

@Composable
fun achievementListToolbar(
	modifier: Modifier = Modifier,
	state: AchievementListToolbarState,
	onBackClicked: () -> Unit,
	onEndButtonClicked: () -> Unit,
) {
	// The end slot depends on state: a settings icon for the current user, nothing for another
	// user, a save button in selection mode. Both the icon and the button call onEndButtonClicked.
	// The icon has no content description.
	SimpleToolbarWithSlots(
		modifier = modifier,
		startButton = {
			BackButton(onBackClicked = onBackClicked)
		},
		title = { Text(
			text = "Достижения",
			color = OsnovaTheme.colors.primary,
			fontSize = 16.sp,
			fontWeight = FontWeight.SemiBold
		) },
		endButton = {
			when (state) {
				is AchievementListToolbarState.CurrentUser -> Icon(
					modifier = Modifier.padding(12.dp).clickableWithoutRipple { onEndButtonClicked() },
					painter = painterResource(R.drawable.ic_icon_settings_24),
					contentDescription = null,
					tint = OsnovaTheme.colors.primary
				)
				is AchievementListToolbarState.OtherUser -> {}
				is AchievementListToolbarState.Selection -> SelectionModeChangeButton(selectionModeChange = SelectionModeChange.Save, onClick = onEndButtonClicked)
			}
		}
	)
}
