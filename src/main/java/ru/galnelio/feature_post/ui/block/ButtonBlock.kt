/*
 * Renders a post button block by passing the modifier and text straight to IconTextButton.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.feature_post.ui.component.IconTextButton

@Composable
fun ButtonBlock(
    modifier: Modifier,
    text: String
) {
    IconTextButton(modifier, text = text)
}
