/*
 * Draws the editor toolbar's user block: a 40dp avatar and, beside it, the user's name above a
 * clickable topic label. When a topic is present, a small round badge with the topic image sits
 * over the avatar's bottom-end corner. The avatar is an Android view hosted through AndroidView,
 * while the badge and texts are Compose content. A null user or topic never fails: the name
 * becomes empty, the avatar is left unset, the badge is dropped, and the label falls back to a
 * localized string with its own color.
 */
package ru.galnelio.feature_editor_ui.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.galnelio.core_common.compose.Placeholder
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_common.compose.text.SingleLineText
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_theme.subheadMedium
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.feature_avatar.view.AvatarView
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.NoTopicIcon

import unnamed.currentThemeValue
import unnamed.themeColor

@Composable
fun ToolbarUserInfo(
    modifier: Modifier = Modifier,
    user: ToolbarUser?,
    topic: ToolbarTopic?,
    onTopicClick: () -> Unit
) {

    Row(
        modifier = modifier.padding(4.dp),
    ) {
        Box {
            // The factory builds the view once, and update runs again on recomposition so that a
            // new avatar reaches the existing view. With a null user, setAvatar is never called.
            AndroidView(
                factory = { context -> AvatarView(context).apply { user?.avatar?.let { setAvatar(it) } } },
                modifier = Modifier.size(40.dp),
                update = { view -> user?.avatar?.let { view.setAvatar(it) } }
            )
            // Without a topic there is no badge at all, and the "no topic" state appears only in
            // the label row below.
            if (topic != null) {
                // This is a 22dp circle filled with the current theme value, pushed 5dp right and
                // 2dp down so it overhangs the avatar's corner. The 20dp image inside leaves a 1dp
                // ring on each side.
                Box(
                    Modifier
                        .offset(5.dp, 2.dp)
                        .align(Alignment.BottomEnd)
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(AppTheme.currentThemeValue()),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        Modifier.clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // A topic whose imageUrl is null shows NoTopicIcon at the same 20dp size
                        // instead.
                        topic.imageUrl?.let { url ->
                            loadFileImage(
                                modifier = Modifier.size(20.dp),
                                scale = ContentScale.Crop,
                                placeholder = Placeholder.FromColor(AppTheme.resolveColorScheme().imagePlaceholder()),
                                fileSource = FileSource.External(url)
                            )
                        } ?: run {
                            NoTopicIcon(
                                Modifier.size(20.dp)
                            )
                        }
                    }

                }
            }
        }
        Column(
            modifier = Modifier.padding(start = 10.dp)
        ) {
            // A null user gives an empty string rather than skipping the text, and a long name
            // ends with an ellipsis.
            SingleLineText(
                text = user?.name ?: "",
                modifier = Modifier.padding(start = 2.dp),
                style = subheadMedium.copy(color = AppTheme.themeColor()),
                overflow = TextOverflow.Ellipsis
            )
            // The whole label row is the click target even when no topic is set, so onTopicClick
            // also fires in the "without topic" state. The clip comes before clickable so the
            // press feedback stays inside the 4dp rounded corners, and the padding comes after it
            // so the padding is part of the touch area.
            Row(
                modifier = Modifier
                    .offset(y = (-1).dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = { onTopicClick() })
                    .padding(start = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val text = topic?.label ?: stringResource(id = R.string.common_without_topic)
                // A separate color for the fallback label keeps the missing-topic case visually
                // distinct from a real topic name.
                val color = if (topic != null) {
                    AppTheme.resolveColorScheme().topicLabel()
                } else {
                    AppTheme.resolveColorScheme().emptyTopicLabel()
                }
                SingleLineText(
                    text = text,
                    style = smallTitle.copy(color = color),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

}
