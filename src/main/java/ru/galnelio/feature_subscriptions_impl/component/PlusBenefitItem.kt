package ru.galnelio.feature_subscriptions_impl.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.galnelio.core_common.compose.AsyncImage
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.collection.ShuffleBag
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_avatar.compose.AnimatedAvatar

/**
 * Row of a 20dp icon and a title. The title's weight with fill=true gives it all the width left
 * after the icon.
 */
@Composable
fun PlusBenefitItem(
    modifier: Modifier,
    state: PlusBenefitItemState
) = with(state) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (val content = iconContent) {
            is IconContent.Drawable -> {
                Icon(
                    painter = painterResource(content.resId),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 1.dp).size(20.dp),
                    tint = color?.let { colorResource(it) } ?: Color.Unspecified
                )
            }
            is IconContent.BadgeCycling -> {
                // Clipped to rounded corners. The state's color is not applied to badges.
                BadgeCyclingIcon(
                    badges = content.badges,
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
            }
            is IconContent.AnimatedAvatar -> {
                AnimatedAvatar(
                    avatar = content.avatar,
                    modifier = Modifier.padding(top = 1.dp).size(20.dp)
                )
            }
        }

        Text(
            text = title.resolveString(),
            modifier = Modifier.weight(1f, true).padding(start = 8.dp),
            style = subhead.copy(AppTheme.colors.textPrimary)
        )
    }
}

@Composable
private fun BadgeCyclingIcon(
    modifier: Modifier,
    badges: ImmutableList<FileSourceStable>
) {
    // Nothing is drawn for an empty list, which also keeps badges[selected] below from indexing
    // an empty list.
    if (badges.isEmpty()) return

    // Shuffles badge indices so the same badge is not shown twice in a row
    val bag = remember(badges) {
        // The bag holds indices rather than ids, so equal ids still count as separate entries. It
        // is rebuilt when the list changes.
        ShuffleBag(badges.indices.toList())
    }

    // Starts at index 0, so the first badge stays for the initial two seconds before cycling
    // begins; a new list starts again from its first badge.
    var selected by remember(badges) { mutableIntStateOf(0) }

    // Keyed on badges, so a new list restarts the loop. The coroutine is cancelled when this
    // leaves composition, which ends the while loop.
    LaunchedEffect(badges) {
        delay(2000L)
        while (true) {
            selected = bag.next()
            delay(2000L)
        }
    }

    // Crossfades only when the badge changes. During the fade, both the outgoing and the incoming
    // badge are composed, each from its own source, so a replaced list's badge needs no index.
    AnimatedContent(
        targetState = badges[selected],
        label = "BadgeCycling",
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }
    ) {
        AsyncImage(
            source = it,
            modifier = modifier
        )
    }
}
