/*
 * Draws the secondary line of a post header. HeaderSubtitleRow reads a HeaderSubtitleState and
 * shows the subsite name when one is present. If the post comes from a Telegram channel, it then
 * shows an InfiniteVerticalSlide that pairs a Telegram indicator with the name. Otherwise it shows
 * HeaderSubtitle, which is the date text plus a ModifiedIcon only when a DatesMenuState is
 * supplied. TelegramChannelIndicator draws the Telegram icon and, when its flag is false, a source
 * label, and both send taps to one callback.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.infiniteVerticalSlide.InfiniteVerticalSlide
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_post.R

@Composable
fun HeaderSubtitle(
    modifier: Modifier = Modifier,
    dateTime: String,
    state: DatesMenuState?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
        ){
        Text(
            text = dateTime,
            modifier = Modifier.noRippleClickable { },
            style = smallTitle.copy(
                color = AppTheme.resolveColorScheme().textSecondary
            ),
        )
        // ModifiedIcon needs a non-null DatesMenuState, so the spacer and icon are emitted only
        // when state is non-null, and a null state leaves just the date text.
        state?.let {
            Spacer(modifier = Modifier.size(2.dp))
            ModifiedIcon(
                Modifier,
                it,
            )
        }
    }
}




@Composable
fun HeaderSubtitleRow(
    modifier: Modifier,
    state: HeaderSubtitleState,
    onTelegramIndicatorClicked: () -> Unit,
    onSubsiteNameClick: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) lets the name shrink and ellipsize to one line when space runs
        // out, without stretching over spare width, so the content after it keeps room; the end
        // padding separates it from that content.
        state.subsiteName?.let { subsiteName ->
            Text(
                text = subsiteName,
                modifier = Modifier
                    .noRippleClickable { onSubsiteNameClick() }
                    .padding(end = 8.dp)
                    .weight(1f, fill = false),
                style = smallTitle.copy(
                    color = AppTheme.resolveColorScheme().textPrimary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The two branches exclude each other: a Telegram-channel post shows no date or modified
        // icon in this row.
        if(state.isFromTelegramChannel){
            // The leading slot is the Telegram indicator and the trailing slot is the subsite name
            // in plain smallTitle; a null name becomes an empty string instead of dropping the
            // slot.
            InfiniteVerticalSlide(
                leadingContent = {
                    TelegramChannelIndicator(
                        Modifier,
                        state.isFromTelegramChannel,
                        onTelegramIndicatorClicked
                    )
                },
                trailingContent = {
                    Text(
                        text = state.subsiteName ?: "",
                        style = smallTitle,
                    )
                },
            )
        }else{
            // Only the date and the optional modified state are passed here, since the subsite
            // name is already drawn above.
            HeaderSubtitle(
                dateTime = state.dateTime,
                state = state.modifiedState
            )
        }
    }
}

@Composable
fun TelegramChannelIndicator(
    modifier: Modifier,
    isFromTelegramChannel: Boolean,
    onTelegramIndicatorClicked: () -> Unit

    ) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours, and the icon and the label call the
        // same onTelegramIndicatorClicked.
        Icon(
            painter = painterResource(id = R.drawable.ic_telegram),
            contentDescription = null,
            modifier = Modifier.noRippleClickable { onTelegramIndicatorClicked() },
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The text label appears only when the flag is false, so a true flag leaves the icon and
        // its 4dp spacer.
        if(!isFromTelegramChannel) {
            Text(
                text = stringResource(R.string.feature_post_source_telegram),
                modifier = Modifier.noRippleClickable { onTelegramIndicatorClicked() },
                style = smallTitle.copy(
                    color = AppTheme.resolveColorScheme().textSecondary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
