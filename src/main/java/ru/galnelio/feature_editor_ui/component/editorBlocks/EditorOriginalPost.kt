/*
 * Shows the original post inside the editor by passing state straight to OriginalPost, adding only
 * full width and spacing of 16 dp at the sides, 6 dp above and 8 dp below; there is no menu or
 * click handling.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.feature_post.ui.component.OriginalPost
import ru.galnelio.feature_post.ui.component.OriginalPostState

@Composable
fun EditorOriginalPost(modifier: Modifier, state: OriginalPostState) {
    OriginalPost(
        modifier = modifier
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        state = state
    )
}
