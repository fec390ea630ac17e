/*
 * Toolbar with only a back arrow in its primary slot. A click is passed to onBackClicked, so the
 * caller decides what going back means.
 */
package ru.galnelio.feature_notifications.bans.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots

@Composable
fun BannedContentToolbar(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
) {
    SimpleToolbarWithSlots(
        modifier = modifier,
        primary = {
            IconButton(onClick = onBackClicked) {
                // With contentDescription set to null, the icon gives accessibility services no
                // label for this button.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
