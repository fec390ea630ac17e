/*
 * Shows a media thumbnail with an overlay chosen by the item's mode. In Default mode, a play
 * button sits in the centre and a label at the bottom-left, and both get the media type. In
 * Loading mode the image is blurred and its clicks are turned off. A round card with a plus icon
 * then sits in the centre, and tapping it calls onCancelClicked.
 */
package ru.galnelio.core_common.compose.media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.Placeholder
import ru.galnelio.core_common.compose.AsyncImage
import androidx.compose.ui.draw.blur
import ru.galnelio.core_common.compose.modifier.conditional
import ru.galnelio.core_theme.AppTheme

/**
 * A 48dp translucent black circle with a centred 24dp white plus icon; the whole card is the click
 * target.
 */
@Composable
fun MediaItemCard(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier.size(48.dp),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.Black.copy(alpha = 0.6f)
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                imageVector = Icons.Rounded.Add,
                contentDescription = null,
                tint = Color.White.copy(alpha = 0.87f)
            )
        }
    }
}

@Composable
fun MediaItemContent(
    modifier: Modifier,
    state: MediaItemState,
    contentScale: ContentScale = ContentScale.Fit,
    enabled: Boolean,
    onItemClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Box(
       modifier = modifier.fillMaxSize()
    ) {
        val mode = state.mode
        // This when is an expression over a sealed type with no else branch. A new Mode subtype
        // therefore fails to compile here until it gets a case.
        val isLoading = when (mode) {
            is MediaItemState.Mode.Default -> false
            MediaItemState.Mode.Loading -> true
        }
        // The blur is tied to isLoading through conditional. Item clicks fire only when the item
        // is not loading and enabled is true.
        val finalModifier = Modifier
            .align(Alignment.Center)
            .fillMaxSize()
            .conditional(isLoading) { blur(radius = 8.dp) }
            .clickable(
                enabled = !isLoading && enabled,
                onClick = onItemClicked
            )
        // The theme's surface colour fills the image area as a placeholder.
        val colorScheme = AppTheme.resolveColorScheme()
        AsyncImage(
            modifier = finalModifier,
            source = state.source,
            placeholder = Placeholder.FromColor(colorScheme.surface),
            contentScale = contentScale
        )

        when (mode) {
            is MediaItemState.Mode.Default -> {
                MediaPlayButton(
                    modifier = Modifier.align(Alignment.Center),
                    state = mode.type
                )
                MediaLabel(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomStart),
                    state = mode.type
                )
            }

            // While loading, the card replaces the play button and label, and its click goes to
            // onCancelClicked instead of onItemClicked.
            MediaItemState.Mode.Loading -> {
                MediaItemCard(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = onCancelClicked
                )
            }
        }
    }
}
