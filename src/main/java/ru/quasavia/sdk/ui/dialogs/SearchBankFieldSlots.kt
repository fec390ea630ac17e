/*
 * Provides two ready-made composable slots for a bank search field, a localized placeholder text
 * and a search icon, kept as lambda values so they can be passed straight into slot parameters.
 */
package ru.quasavia.sdk.ui.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.quasavia.sdk.R

/**
 * The text is read from string resources when composed, so it follows the current locale.
 */
internal val searchBankPlaceholder: @Composable () -> Unit = @Composable {
    Text(text = stringResource(R.string.cpsdk_text_sbp_search_bank))
}

/**
 * Padding comes before size in the chain, so the icon takes 15 + 24 + 15 = 54 dp on each side.
 */
internal val searchBankIcon: @Composable () -> Unit = @Composable {
    Icon(
        modifier = Modifier
            .padding(15.dp)
            .size(24.dp),
        imageVector = ImageVector.vectorResource(R.drawable.cpsdk_ic_search_bank),
        contentDescription = ""
    )
}
