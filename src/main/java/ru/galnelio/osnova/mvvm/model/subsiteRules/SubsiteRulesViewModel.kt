/*
 * Loads the rules of one subsite and exposes them as list items, plus loading and snackbar flows
 * for the screen. The subsite id comes from the fragment's navigation arguments in the saved
 * state. The load runs once from init on the IO dispatcher, and observers see loading as true
 * until the use case returns. On success the rules text becomes one long-text item between two
 * spacers; on failure an API error text is sent as snackbar items and the list stays empty.
 * Long-pressing a link in the rules copies it.
 */
package ru.galnelio.osnova.mvvm.model.subsiteRules

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.subsiteRules.SubsiteRulesFragmentArgs
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.subsite.GetSubsiteRulesUseCase
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.util.helper.getApiErrorText
import ru.galnelio.osnova.view.listitem.InfoTextLongListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem

@HiltViewModel
class SubsiteRulesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSubsiteRulesUseCase: GetSubsiteRulesUseCase,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction, so each instance shows the rules of a single subsite.
     */
    private val subsiteId: Int = SubsiteRulesFragmentArgs
        .fromSavedStateHandle(savedStateHandle)
        .subsiteId

    private val _listItems = MutableStateFlow<List<ListItem>>(emptyList())
    val listItems = _listItems.asStateFlow()

    /**
     * With no replay or buffer, snackbar lists emitted while nothing collects are dropped rather
     * than kept for later collectors.
     */
    private val _snackbarItems = MutableSharedFlow<List<SnackbarElement<*>>>()
    val snackbarItemsFlow = _snackbarItems.asSharedFlow()

    /**
     * Starts as true so the screen shows progress before the init coroutine has run.
     */
    private val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    /**
     * Long taps on a link inside the rules text copy the link.
     */
    private val linkClickListener = OnHyperlinkLongClickListener { hyperlink ->
        copyLink(hyperlink.url)
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(true)
            when (val result = getSubsiteRulesUseCase(GetSubsiteRulesUseCase.Params(subsiteId))) {
                is Either.Success -> {
                    val rules = result.value
                    // The value 16 is the spacer data passed to both spacers, above and below the
                    // rules text.
                    val spaceTop = SpaceListItem(SpaceListItem.Data(16))
                    // The link listener is attached through the item's state so that long taps
                    // inside the rendered rules reach copyLink.
                    val rulesItem = InfoTextLongListItem(
                        dynamicColors,
                        rules.rules,
                    ).apply { state = linkClickListener }
                    val spaceBottom = SpaceListItem(SpaceListItem.Data(16))
                    // The whole list is replaced in one assignment, so collectors never see a
                    // partly built list.
                    _listItems.value = listOf(spaceTop, rulesItem, spaceBottom)
                }
                is Either.Failure -> {
                    val text = createPlain(result.exception.getAsApi3Exception().getApiErrorText(context))
                    _snackbarItems.emit(context.createSnackbarItems(text).filterNotNull())
                }
            }
            // Runs after either branch, so loading ends whether the request succeeded or failed.
            loadingState.emit(false)
        }
    }

    private fun copyLink(link: String) {
        viewModelScope.launch {
            ShareHelper.copyTextIfPossible(context, link)

            // From Android 13 (TIRAMISU) the system shows its own clipboard confirmation, so the
            // snackbar is shown only on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val snackbarText = Text.Resource(R.string.action_linkCopied)
                _snackbarItems.emit(context.createSnackbarItems(
                    snackbarText,
                    R.drawable.ic_content_copy_primary_20dp
                ).filterNotNull())
            }
        }
    }
}
