/*
 * Posts a new comment together with a donation of the given amount for the current entry. It sets
 * commentSavingFlow to true and calls createDonationWithCommentUseCase. On success it hands the
 * result to proceed with a DonationProceedCallback, which later resets the saving state. On
 * failure it shows an error snackbar and resets the saving state itself.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.usecase.comment.CreateDonationWithCommentUseCase

internal class SaveCommentWithDonationBlock(
    private val model: EntryModel,
    private val comment: String,
    private val amount: Int,
    private val attachments: ArrayList<Attachment>
) {
    suspend fun invoke() {
        model.commentSavingFlow.emit(true)
        val result = model.createDonationWithCommentUseCase.invoke(
            CreateDonationWithCommentUseCase.Params(
                entryId = model.entryId,
                amount = amount,
                message = comment,
                attachments = attachments
            )
        )
        result.onSuccess {
            it.proceed(DonationProceedCallback(model))
        }.onFailure {
            model.snackbarItemsFlow.emit(
                value = it
                    .convertToSnackbarData(
                        model.context,
                        R.string.error
                    )
                    .items
            )
            model.commentSavingFlow.emit(false)
        }
    }
}
