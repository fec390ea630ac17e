package ru.galnelio.osnova.mvvm.companies

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsRow
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItem

/**
 * The companies screen: its state comes from the view model, its taps go back to it.
 */
@Composable
fun CompaniesScreen(viewModel: CompaniesViewModel, onBack: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    ComposeTheme {
        CompaniesContent(
            uiState = uiState,
            onBack = onBack,
            onCategorySelected = viewModel::onCategorySelected,
            onCompanyClicked = viewModel::onCompanyClicked,
            onSubscribeClicked = viewModel::onSubscribeClicked
        )
    }
}

/**
 * Toolbar, category chips and the companies of the selected category; a loader until the first
 * state arrives.
 */
@Composable
fun CompaniesContent(
    uiState: CompaniesViewModel.UiState,
    onBack: () -> Unit,
    onCategorySelected: (String) -> Unit,
    onCompanyClicked: (Long) -> Unit,
    onSubscribeClicked: (Long) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        SimpleToolbarWithSlots(
            primary = {
                IconButton(onClick = onBack) {
                    Icon(contentDescription = null, painter = painterResource(id = R.drawable.ic_back))
                }
                ToolbarTextItem(text = Text.Resource(R.string.companies_title))
            }
        )
        when (uiState) {
            CompaniesViewModel.UiState.Loading -> Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.accent
                )
            }
            is CompaniesViewModel.UiState.Success -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                if (uiState.categories.isNotEmpty()) {
                    item(key = "categories") {
                        CategoryChipsRow(
                            modifier = Modifier.fillMaxWidth(),
                            categories = uiState.categories,
                            onCategorySelected = { onCategorySelected(it.id) }
                        )
                    }
                }
                items(uiState.companies, key = { it.id }) { company ->
                    SubsiteItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onCompanyClicked(company.id) }
                            .padding(vertical = 4.dp),
                        state = company,
                        onClick = { onSubscribeClicked(company.id) }
                    )
                }
            }
        }
    }
}
