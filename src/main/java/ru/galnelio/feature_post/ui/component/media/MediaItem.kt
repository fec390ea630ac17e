/*
 * Renders one media tile: an image filling the box, with overlays chosen by the state's mode. In
 * Default mode, a play button and a label sit over the image, both driven by the media type. The
 * image passes taps to onItemClicked when isClickable is true. In Loading mode, the image is
 * blurred and cannot be tapped, and a round cancel control with a spinner sits in the centre,
 * sending taps to onCancelClicked.
 */
package ru.galnelio.feature_post.ui.component.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.AsyncImage
import ru.galnelio.core_common.compose.ComposeDefaults
import ru.galnelio.core_common.compose.Placeholder
import ru.galnelio.core_common.compose.modifier.conditional
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_post.ui.component.media.MediaItemState.Mode
import ru.galnelio.osnova.theme.R

@Composable
fun MediaItem(
    modifier: Modifier = Modifier,
    state: MediaItemState,
    scale: ContentScale = ContentScale.Crop,
    isClickable: Boolean,
    onItemClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // isLoading gates both the blur and the image click, so a tap on the image while loading
        // never reaches onItemClicked and only the cancel control takes input.
        val isLoading = state.mode is Mode.Loading

        AsyncImage(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .conditional(isLoading) {
                    // This 8.dp blur is passed to conditional with isLoading as its gate.
                    blur(radius = 8.dp)
                }
                .clickable(enabled = !isLoading && isClickable) { onItemClicked() },
            source = state.source,
            placeholder = Placeholder.FromColor(AppTheme.colors.background),
            contentScale = scale
        )

        // The when is exhaustive over the sealed Mode, so adding a Mode subtype will not compile
        // until it gets a branch here.
        when (val mode = state.mode) {
            is Mode.Default -> {
                // The play button is centred and the label below is inset 8.dp at the bottom
                // start; both read the same mode.type.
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
            Mode.Loading -> {
                Loader(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = { onCancelClicked() }
                )
            }
        }
    }
}

/**
 * A 48.dp circular card on 60 percent opaque black, where the whole card is the tap target for
 * cancelling.
 */
@Composable
private fun Loader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = Card(
    modifier = modifier.size(48.dp),
    onClick = onClick,
    shape = CircleShape,
    colors = CardDefaults.cardColors(
        containerColor = Color.Black.copy(alpha = 0.6f)
    ),
    content = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The 7.dp padding on each side leaves a 34.dp ring (48 minus 14) around the centred
            // 24.dp cancel icon.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(7.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
            // The tint forces the icon to white whatever colours the drawable has.
            Image(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = ComposeDefaults.contentDescription,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
)
