package ru.galnelio.feature_post.ui.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_post.R
import ru.galnelio.feature_post.ui.component.IconTextButton

/**
 * A button in the theme's Spotify colour with the Spotify label and play icon.
 */
@Composable
fun SpotifyBlock(modifier: Modifier) {
    IconTextButton(
        modifier = modifier,
        containerColor = AppTheme.resolveColorScheme().spotifyColor(),
        text = stringResource(R.string.block_spotify),
        icon = R.drawable.ic_play_spotify
    )
}
