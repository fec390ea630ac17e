package ru.galnelio.feature_post.ui.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_post.R
import ru.galnelio.feature_post.ui.component.IconTextButton

/**
 * A button in the theme's YaMusic colour with the YaMusic label and play icon.
 */
@Composable
fun YaMusicBlock(modifier: Modifier) {
    IconTextButton(
        modifier = modifier,
        containerColor = AppTheme.resolveColorScheme().yaMusicColor(),
        text = stringResource(R.string.block_yandex_music),
        icon = R.drawable.ic_play_ya_music
    )
}
