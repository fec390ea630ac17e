/*
 * Wraps caller content in a top-arranged Column framed by a 1dp border over a filled background,
 * both using a 16dp rounded shape and colors from module resources. The caller's modifier comes
 * first in the chain, so any padding passed in sits outside the border. The border modifier wraps
 * the background, so the border line is drawn on top of the fill.
 */
package ru.galnelio.feature_subscriptions_impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ru.galnelio.feature_subscriptions_impl.R

@Composable
fun PlusContentContainer(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = colorResource(R.color.plus_content_container_border),
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = colorResource(R.color.plus_content_container_background),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        content = content
    )
}
