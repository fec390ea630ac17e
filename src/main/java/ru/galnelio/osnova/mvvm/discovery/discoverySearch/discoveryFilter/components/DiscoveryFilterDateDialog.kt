/*
 * Shows a dialog for picking the Date value of the search filter. It is built from a title row, a
 * radio list of every DiscoveryFilter.Date value and a cancel button. The current date comes from
 * the caller and only decides which row is checked. A tap hands the picked value to
 * onSortSelected. The dialog keeps no state, so the caller must store the value and close the
 * dialog after a pick.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.entities.radioButtonTextEntity
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.bodyTextStyle
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.core_common.compose.dialog.SimpleDialog
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter

@Composable
fun DiscoveryFilterDateDialog(
    date: DiscoveryFilter.Date,
    onSortSelected: (DiscoveryFilter.Date) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The title, body and button slots are passed by position, so their order must match
    // SimpleDialog's parameters.
    SimpleDialog(
        dateDialogLambda,
        { DiscoveryFilterDateDialogBody(date, onSortSelected) },
        { DiscoveryFilterDateDialogButtons(onDismissRequest) },
        onDismissRequest
    )
}

// The dialog's title row.
private val dateDialogLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.Date),
        modifier = Modifier.padding(horizontal = 24.dp),
        style = bodyTextStyle.copy(color = AppTheme.colors.textPrimary)
    )
}

// One radio row per value; the current one is checked and a tap reports the picked value.
@Composable
private fun ColumnScope.DiscoveryFilterDateDialogBody(
    date: DiscoveryFilter.Date,
    onSelected: (DiscoveryFilter.Date) -> Unit
) {
    // Rows follow the enum's declaration order. Checked compares by equality, so exactly one row
    // is checked; for example, only the second row is checked when date is the second constant.
    DiscoveryFilter.Date.entries.forEach { value ->
        radioButtonTextEntity(
            text = Text.Resource(value.titleRes),
            checked = value == date,
            padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            onClick = { onSelected(value) }
        )
    }
}

@Composable
private fun ColumnScope.DiscoveryFilterDateDialogButtons(onDismissRequest: () -> Unit) {
    // Cancel only calls onDismissRequest and reports no value, so the filter stays as it was.
    TextButton(onClick = onDismissRequest) {
        Text(text = stringResource(R.string.cancel))
    }
}
