package ru.galnelio.core_common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.R
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle

/**
 * Column with a message, an 8 spacer and, only when onRetry is non-null, a clickable retry
 * text. Both texts default to the app's loading error and retry strings.
 */
@Composable
fun FillParentRetryPlaceholder(
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.error_loading_message),
    retryText: String = stringResource(R.string.action_retry),
    onRetry: (() -> Unit)?,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = AppTheme.resolveColorScheme().textPrimary, style = mediumTitle)
        Spacer(modifier = Modifier.height(8.dp))
        // With a null onRetry, no retry text is drawn at all.
        if (onRetry != null) {
            // The clickable modifier carries onRetry, so a tap on the text invokes it.
            Text(
                text = retryText,
                modifier = Modifier.clickable(onClick = onRetry),
                color = AppTheme.resolveColorScheme().accentColor(),
                style = mediumTitle,
            )
        }
    }
}
