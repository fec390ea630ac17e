package ru.galnelio.osnova.mvvm.model.entry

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

class ComplaintViewModel @Inject constructor(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineScope,
    private val complaintUseCase: ComplaintUseCase,
    private val snackbarDelegate: SnackbarDelegate,
) : ViewModel(), SnackbarDelegate by snackbarDelegate {

    data class ComplaintReason(
        val reasonId: Int,
        val reasonResId: Int,
    )

    /**
     * With no replay, a list emitted before the screen starts collecting is dropped, so
     * provideConfiguration must be called after collection begins.
     */
    private val _reasonsFlow = MutableSharedFlow<List<ComplaintReason>>()
    val reasonsFlow: SharedFlow<List<ComplaintReason>> = _reasonsFlow

    private val _completionFlow = MutableSharedFlow<Unit>()
    val completionFlow: SharedFlow<Unit> = _completionFlow

    // Arguments are stored in the saved state under the property names
    private val contentId: Int by lazy {
        // Throws if the key is absent or holds another type; being lazy, that surfaces on first
        // use inside onReadyClicked, not at construction.
        savedStateHandle.get<Any>("contentId") as Int
    }

    private val complaintType: ComplaintDialog.Type by lazy {
        savedStateHandle.get<Any>("complaintType") as ComplaintDialog.Type
    }

    /**
     * Stays SPAM unless the UI assigns another reason before onReadyClicked.
     */
    var selectedReason = ComplaintReasons.SPAM

    fun provideConfiguration() {
        viewModelScope.launch {
            val reasonsList = ComplaintReasons.entries.map {
                ComplaintReason(
                    reasonId = it.reasonId,
                    reasonResId = it.reasonResId
                )
            }

            _reasonsFlow.emit(reasonsList)
        }
    }

    fun onReadyClicked() {
        // Runs in appScope rather than viewModelScope, so the request and its snackbars are not
        // cancelled when this ViewModel is cleared as the dialog closes.
        appScope.launch {
            val type = when (complaintType) {
                ComplaintDialog.Type.POST -> ComplaintUseCase.Type.POST
                ComplaintDialog.Type.SUBSITE -> ComplaintUseCase.Type.SUBSITE
            }

            val params = ComplaintUseCase.Params(
                contentId = contentId,
                reasonId = selectedReason.reasonId,
                type = type,
            )

            val result = complaintUseCase.invoke(params)

            // Evaluates to the error to report, or null on success; a failure while showing the
            // success snackbar is reported the same way as a failed request.
            val exception = when (result) {
                is Either.Success -> {
                    try {
                        result.value
                        showSnackbar(
                            elements = listOf(
                                SnackbarIconElement(
                                    data = SnackbarIconElement.Data.ResourceIcon(
                                        iconResId = R.drawable.ic_sentiment_smile_line,
                                        iconColor = context.getColor(R.color.white),
                                        position = SnackbarElement.Position.LEFT,
                                        sizeDp = 20.dpToPxInt(context)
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
                        // Completion is signalled after both success and a reported error, so the
                        // dialog closes either way.
                        _completionFlow.emit(Unit)
                        null
                    } catch (e: Exception) {
                        e
                    }
                }
                is Either.Failure -> result.exception
            }

            // Anything thrown while building or showing the error snackbar is swallowed, and
            // completion is then not emitted.
            exception?.let {
                try {
                    val canonic = it.convertToSnackbarData(
                        context = context,
                        R.string.error_sending
                    )
                    emit(canonic)
                    _completionFlow.emit(Unit)
                } catch (e: Exception) {
                }
            }
        }
    }
}
