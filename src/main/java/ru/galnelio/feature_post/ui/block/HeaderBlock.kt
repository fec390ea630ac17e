package ru.galnelio.feature_post.ui.block

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.galnelio.core_theme.displaySmallMedium

/**
 * A header inside a post, in the displaySmallMedium style.
 */
@Composable
fun HeaderBlock(modifier: Modifier, text: AnnotatedString) {
    Text(text = text, modifier = modifier, style = displaySmallMedium)
}
