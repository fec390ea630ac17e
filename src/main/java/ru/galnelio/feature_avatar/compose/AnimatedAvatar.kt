/*
 * Draws an avatar inside an outlined circle: a cropped image from its URL for Avatar.Default, or
 * for Avatar.Animated a muted looping video with the image shown until frames appear. The video
 * path gets AvatarPlayerManager through a Hilt entry point, acquires a pooled player per media
 * item, prepares it in an effect and releases it on disposal.
 */
package ru.galnelio.feature_avatar.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.ui.compose.ContentFrame
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW

import coil3.SingletonImageLoader
import coil3.compose.AsyncImage

import dagger.hilt.android.EntryPointAccessors

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_avatar.player.AvatarMediaItem
import ru.galnelio.feature_avatar.view.Avatar

/**
 * Defaults to true, so videos play once prepared unless a provider in this file sets false.
 */
private val LocalPlayWhenReady = compositionLocalOf<Boolean> { true }

@Composable
internal fun AnimatedAvatar(
    modifier: Modifier,
    avatar: Avatar,
) {
    ClippedBorderBox(modifier = modifier) {
        when (avatar) {
            is Avatar.Animated -> {
                VideoAvatar(avatar = avatar)
            }
            is Avatar.Default -> {
                UrlAvatarImage(url = avatar.imageUrl)
            }
        }
    }
}

@Composable
private fun ClippedBorderBox(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val rounded = CircleShape
    // Clipping before the border keeps both content and the 0.5 dp outline inside the circle; the
    // caller's modifier comes first, so its size sets the circle.
    Box(
        modifier = modifier
            .clip(rounded)
            .border(
                width = 0.5.dp,
                color = AppTheme.resolveColorScheme().outline,
                shape = rounded
            )
    ) {
        content()
    }
}

@Composable
private fun UrlAvatarImage(url: String) {
    val context = LocalContext.current
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
        imageLoader = SingletonImageLoader.get(context)
    )
}

@Composable
private fun VideoAvatar(
    avatar: Avatar.Animated
) {
    val context = LocalContext.current
    // Unkeyed remember, so the entry-point lookup runs once while this composable stays in
    // composition.
    val playerManager = remember {
        EntryPointAccessors
            .fromApplication(context.applicationContext, AvatarPlayerManagerEntryPoint::class.java)
            .getAvatarPlayerManager()
    }

    val mediaItem = remember(avatar.videoUrl) { AvatarMediaItem(MediaItem.fromUri(avatar.videoUrl)) }
    // Keyed on the media item, so a new videoUrl yields a new item and acquires a separate player.
    val player = remember(mediaItem) { playerManager.acquirePlayer(mediaItem) }

    // Runs when the item changes or the avatar leaves composition, stopping and clearing that
    // item's player and returning it to the pool.
    DisposableEffect(mediaItem) {
        onDispose {
            playerManager.releasePlayer(mediaItem)
        }
    }

    // Loads and prepares the media once per player and item pair, after composition rather than
    // during it.
    LaunchedEffect(player, mediaItem) {
        player.setMediaItem(mediaItem.data)
        player.prepare()
    }

    val playWhenReady = LocalPlayWhenReady.current
    // Kept separate so toggling playWhenReady only starts or pauses playback without reloading the
    // media.
    LaunchedEffect(player, playWhenReady) {
        player.playWhenReady = playWhenReady
    }

    // Texture-view surface with crop fills the circle; the trailing lambda draws the still image
    // until video frames render.
    ContentFrame(
        player = player,
        modifier = Modifier.fillMaxSize(),
        surfaceType = SURFACE_TYPE_TEXTURE_VIEW,
        contentScale = ContentScale.Crop
    ) {
        UrlAvatarImage(url = avatar.imageUrl)
    }
}
