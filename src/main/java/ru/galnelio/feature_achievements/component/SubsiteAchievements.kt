/*
 * Shows a horizontal strip of achievement thumbnails, followed by a pill button with a count when
 * the list holds fewer achievements than the total. AchievementsRow draws each SubsiteAchievement
 * through AchievementPreview at 42dp and reports taps on one through onAchievementClicked. The
 * remaining count is the caller's total minus the list size. MoreButton is the rounded chip used
 * for that count, and it forwards its click to onMoreClicked.
 */
package ru.galnelio.feature_achievements.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_achievements.R.string as CoreI18n

@Composable
fun MoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String
) {
    // Background and clip come before clickable, so the press feedback stays inside the 32dp
    // rounded corners. Padding comes last, so the whole padded chip responds to taps.
    Box(
        modifier = Modifier
            .background(AppTheme.resolveColorScheme().chipBackground, RoundedCornerShape(32.dp))
            .clip(RoundedCornerShape(32.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp)
    ) {
        Text(
            text = text,
            style = smallTitle.copy(
                color = AppTheme.resolveColorScheme().contrastText
            )
        )
    }
}

@Composable
fun AchievementsRow(
    modifier: Modifier = Modifier,
    achievements: ImmutableList<SubsiteAchievement>,
    total: Int,
    onAchievementClicked: (SubsiteAchievement) -> Unit,
    onMoreClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Number of achievements not shown: total 7 with 5 in the list gives 2. It is zero or
        // negative when the list covers the total.
        val more = total - achievements.size
        achievements.forEach { achievement ->
            AchievementPreview(
                modifier = Modifier
                    .size(42.dp)
                    .noRippleClickable {
                        onAchievementClicked(achievement)
                    },
                url = achievement.url
            )
            // An 8dp gap follows every preview, the last one included, so it also separates the
            // strip from the more button.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // The button appears only for a positive remainder. Its label is the localized string,
        // then a space and the count.
        if (more > 0) {
            MoreButton(
                onClick = onMoreClicked,
                text = stringResource(CoreI18n.achievements_text_more) + " $more"
            )
        }
    }
}
