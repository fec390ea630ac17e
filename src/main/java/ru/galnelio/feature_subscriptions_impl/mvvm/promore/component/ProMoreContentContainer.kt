package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Rounded block with a 1dp border and its own background; the content is laid out in a column
 * inside it. Border and background share the radius, so the fill stays inside the corners.
 */
@Composable
fun ProMoreContentContainer(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .border(1.dp, colorResource(R.color.pro_more_content_container_border), RoundedCornerShape(16.dp))
            .background(colorResource(R.color.pro_more_content_container_background), RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
