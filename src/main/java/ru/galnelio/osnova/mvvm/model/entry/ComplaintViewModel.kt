/*
 * Drives a complaint dialog. load publishes the fixed set of complaint reasons to a replayed flow,
 * and selectReason records the user's choice. sendComplaint then posts that choice for the content
 * id and type read from saved state. The send runs on the injected application scope, so it is not
 * tied to this view model's lifetime. On success it shows a confirmation snackbar and signals
 * dismiss; on failure it turns the exception into error snackbar data, emits it and also signals
 * dismiss.
 */
package ru.galnelio.osnova.mvvm.model.entry

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarIconElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.entry.ComplaintUseCase
import ru.galnelio.osnova.util.ComplaintReasons

@HiltViewModel
class ComplaintViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineScope,
    private val complaintUseCase: ComplaintUseCase,
    private val snackbarDelegate: SnackbarDelegate,
) : ViewModel(), SnackbarDelegate by snackbarDelegate {

    /**
     * Pairs a reason id with the string resource id used as its title; the list keeps the order of
     * ComplaintReasons.entries.
     */
    data class ComplaintReason(
        val id: Int,
        val title: Int,
    )

    /**
     * The list is replayed: load runs in onViewCreated, before the dialog's STARTED collectors exist.
     */
    private val _reasonsFlow = MutableSharedFlow<List<ComplaintReason>>(replay = 1)
    val reasons: SharedFlow<List<ComplaintReason>> = _reasonsFlow

    /**
     * No replay or buffer, so a dismiss emitted while nothing collects is lost, and emit waits for
     * the collectors that are active.
     */
    private val _completionFlow = MutableSharedFlow<Unit>()
    val dismiss: SharedFlow<Unit> = _completionFlow

    // Arguments are stored in the saved state under the property names
    private val contentId: Int by lazy {
        // Throws if the key is absent or holds another type; being lazy, that surfaces on first
        // use inside sendComplaint, not at construction.
        savedStateHandle.get<Any>("contentId") as Int
    }

    private val complaintType: ComplaintDialog.Type by lazy {
        // Same lazy cast as contentId, so a missing or wrong value throws on first use in
        // sendComplaint.
        savedStateHandle.get<Any>("complaintType") as ComplaintDialog.Type
    }

    /**
     * Stays SPAM unless the UI selects another reason before sendComplaint.
     */
    var selectedReason = ComplaintReasons.SPAM

    fun selectReason(id: Int) {
        // An unknown id matches no entry and is ignored, keeping the previous selection.
        ComplaintReasons.entries.find { it.reasonId == id }?.let { selectedReason = it }
    }

    fun load() {
        viewModelScope.launch {
            // Each enum entry becomes one item, e.g. SPAM maps to ComplaintReason(id =
            // SPAM.reasonId, title = SPAM.stringRes).
            val reasonsList = ComplaintReasons.entries.map {
                ComplaintReason(
                    id = it.reasonId,
                    title = it.stringRes
                )
            }

            _reasonsFlow.emit(reasonsList)
        }
    }

    fun sendComplaint() {
        // Launched in appScope rather than viewModelScope, so the request and its result handling
        // continue after this view model is cleared.
        appScope.launch {
            // Used as an expression, this when must cover every ComplaintDialog.Type, so adding a
            // dialog type requires a mapping here.
            val type = when (complaintType) {
                ComplaintDialog.Type.POST -> ComplaintUseCase.Type.POST
                ComplaintDialog.Type.SUBSITE -> ComplaintUseCase.Type.SUBSITE
                ComplaintDialog.Type.COMMENT -> ComplaintUseCase.Type.COMMENT
            }

            val params = ComplaintUseCase.Params(
                contentId = contentId,
                reasonId = selectedReason.reasonId,
                type = type,
            )

            val result = complaintUseCase.invoke(params)

            // The result is null only when the success branch completes. An exception thrown while
            // showing the snackbar or emitting dismiss is caught and handled like a failed
            // request.
            val exception = when (result) {
                is Either.Success -> {
                    try {
                        result.value
                        showSnackbar(
                            items = listOf(
                                SnackbarIconElement(
                                    data = SnackbarIconElement.Data.ResourceIcon(
                                        icon = R.drawable.ic_sentiment_smile_line,
                                        color = context.getColor(R.color.white),
                                        position = SnackbarElement.Position.LEFT,
                                        size = 20.dpToPxInt(context)
                                    )
                                ),
                                SnackbarTextElement(
                                    data = SnackbarTextElement.Data(
                                        text = Text.Resource(R.string.complaint_message),
                                        position = SnackbarElement.Position.LEFT
                                    )
                                )
                            ),
                            duration = CustomSnackbarDuration.Short
                        )
                        // Dismiss is signalled only after the confirmation snackbar has been
                        // requested.
                        _completionFlow.emit(Unit)
                        null
                    } catch (e: Exception) {
                        e
                    }
                }
                is Either.Failure -> result.exception
            }

            // Failure also signals dismiss, so the dialog closes either way. If building or
            // emitting the error snackbar throws, the catch below ends the coroutine and no
            // dismiss is sent.
            exception?.let {
                try {
                    val snackbarData = it.convertToSnackbarData(
                        context = context,
                        R.string.error_sending
                    )
                    emit(snackbarData)
                    _completionFlow.emit(Unit)
                } catch (e: Exception) {
                }
            }
        }
    }
}
