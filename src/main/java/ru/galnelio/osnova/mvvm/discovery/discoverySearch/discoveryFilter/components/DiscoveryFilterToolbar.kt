/*
 * Draws the filter screen's top bar. The primary slot holds a back icon followed by the filter
 * title, and the tertiary slot holds a save icon. It keeps no state and only forwards taps to
 * onBackClicked and onSaveClicked, so the screen decides what going back and saving do.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItem
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R

@Composable
fun DiscoveryFilterToolbar(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onSaveClicked: () -> Unit
) {
    // Only the caller's modifier reaches the toolbar; it defaults to an empty Modifier.
    SimpleToolbarWithSlots(
        modifier = modifier,
        primary = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    contentDescription = null,
                    painter = painterResource(id = R.drawable.ic_back)
                )
            }
            ToolbarTextItem(text = Text.Resource(R.string.discovery_filter_title))
        },
        tertiary = {
            IconButton(onClick = onSaveClicked) {
                Icon(
                    contentDescription = null,
                    painter = painterResource(id = R.drawable.ic_save)
                )
            }
        }
    )
}
