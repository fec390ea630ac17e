/*
 * Handles the outcome of a payment started for a comment with a donation. On success it marks the
 * donation as saved, clears the draft files and the stored comment draft for this entry, drops the
 * donation attachment and signals that comments changed. On failure it waits briefly and shows a
 * payment error snackbar. Both paths run in the model's viewModelScope and end by setting
 * commentSavingFlow to false.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_payment.ProceedCallback
import ru.galnelio.feature_payment.exception.PaymentException
import ru.galnelio.osnova.R
import ru.galnelio.osnova.comments.CommentsRepositoryImpl

internal class DonationProceedCallback(
    private val model: EntryModel
) : ProceedCallback {
    override fun onSuccess() {
        model.viewModelScope.launch {
            model.donationSavingFlow.emit(true)
            model.fileUploader.clearFiles(model.getCommentDraftKey())
            // A null emission serves only as a change signal to whoever collects comment updates.
            model.commentsChangedFlow.emit(null)
            model.donationAttachment.emit(null)
            (model.commentsUseCaseImpl.commentsRepository as CommentsRepositoryImpl)
                .commentsDraftDao
                .clear(model.entryId)
            model.commentSavingFlow.emit(false)
        }
    }

    override fun onFailure(exception: PaymentException) {
        model.viewModelScope.launch {
            delay(150)
            model.snackbarItemsFlow.emit(
                model
                    .context
                    .createSnackbarItems(
                        Text.Resource(R.string.error_payments)
                    )
            )
            model.commentSavingFlow.emit(false)
        }
    }
}
