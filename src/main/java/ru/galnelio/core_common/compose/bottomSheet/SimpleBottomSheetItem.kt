package ru.galnelio.core_common.compose.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import unnamed.bottomSheetItemColor

@Composable
fun SimpleBottomSheetItem(
    modifier: Modifier = Modifier,
    resource: Text.Resource,
    color: Color = AppTheme.bottomSheetItemColor(),
    onClick: () -> Unit
) {
    BottomSheetItem(
        modifier = modifier,
        onClick = onClick,
        enabled = true,
        content = {
            androidx.compose.material3.Text(
                text = resource.resolve(),
                color = color
            )
        }
    )
}
