/*
 * Places an icon button in a toolbar slot through ToolbarItem, which swaps it for the loading
 * content while isLoading is true. The modifier and the enabled flag reach only the IconButton, so
 * the loader shown in its place gets neither of them.
 */
package ru.galnelio.core_common.compose.toolbar.model

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.galnelio.core_theme.AppTheme

/**
 * A toolbar icon button; while isLoading is set it shows contentDependingOnLoadStatus (a toolbar
 * loader by default) in its place.
 */
@Composable
fun ToolbarIconItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    tint: Color = AppTheme.resolveColorScheme().iconColor,
    onClick: () -> Unit,
    contentDependingOnLoadStatus: @Composable () -> Unit = { ToolbarLoadingItem() },
    isLoading: Boolean = false,
    enabled: Boolean = true,
) = ToolbarItem(
    content = {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            // With a null contentDescription the icon is treated as decorative. The default tint
            // is the scheme's iconColor, which reads getIconPrimary.
            Icon(painter = painterResource(icon), contentDescription = null, tint = tint)
        }
    },
    loadingContent = contentDependingOnLoadStatus,
    isLoading = isLoading,
)
