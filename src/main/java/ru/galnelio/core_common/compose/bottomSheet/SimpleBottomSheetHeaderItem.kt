/*
 * Renders an always-enabled bottom sheet row whose label is a resolved Text.
 */
package ru.galnelio.core_common.compose.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
fun SimpleBottomSheetHeaderItem(
    modifier: Modifier,
    text: Text,
    onClick: () -> Unit,
) {
    // No color is passed, so the label takes the ambient Material3 content color.
    BottomSheetItem(
        modifier = modifier,
        onClick = onClick,
        enabled = true,
        content = {
            androidx.compose.material3.Text(text.resolveString())
        },
    )
}
