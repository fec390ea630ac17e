package ru.galnelio.feature_notifications.bans.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.toolbar.ButtonBack
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots

@Composable
fun BannedContentToolbar(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
) {
    // Only the leading back slot is filled, so this toolbar shows no title or trailing actions.
    SimpleToolbarWithSlots(
        modifier = modifier,
        leading = {
            ButtonBack(
                onBackClicked = onBackClicked
            )
        },
    )
}
