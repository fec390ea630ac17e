/*
 * Builds a full-width toolbar that is 56 dp tall and a variant with three slots built on it.
 * SimpleToolbar adds the fixed size and padding to the caller's modifier and hands the content to
 * a ConstraintLayout. SimpleToolbarWithSlots passes its modifier through and places its slot
 * lambdas in one Row inside that layout.
 */
package ru.galnelio.core_common.compose.toolbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * A 56 dp tall, full-width toolbar laid out as a ConstraintLayout, with 4 dp of horizontal
 * padding.
 */
@Composable
fun SimpleToolbar(
    modifier: Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    // The caller's modifier comes first in the chain, so its entries act before the width, height
    // and padding added here.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 4.dp),
        content = content
    )
}

/**
 * Only primary is required. Secondary and tertiary default to empty lambdas, so an omitted slot
 * adds nothing to the row.
 */
@Composable
fun SimpleToolbarWithSlots(
    modifier: Modifier = Modifier,
    primary: @Composable RowScope.() -> Unit,
    secondary: @Composable RowScope.() -> Unit = {},
    tertiary: @Composable RowScope.() -> Unit = {}
) {
    SimpleToolbar(
        modifier = modifier
    ) {
        // No constraints are set on the Row, and its children are laid out from start to end in
        // call order: primary, then secondary, then tertiary.
        Row {
            primary()
            secondary()
            tertiary()
        }
    }
}
