package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.feature_donation.mvvm.donationAmount.components.FiveDigitSpaceTransformation
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.model.entry.model.CommentAttachment
import ru.galnelio.osnova.mvvm.model.entry.model.DonationAttachmentData
import ru.galnelio.osnova.view.listitem.DonationAttachmentListItem
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.widget.fileitem.FileUploader

internal class AttachmentsFlowTransform(
    private val model: EntryModel
) {
    operator fun invoke(
        files: List<FileUploader.FileData>,
        donation: DonationAttachmentData?
    ): List<CommentAttachment> {
        // Only files whose relationHash matches the current comment draft become attachments; the
        // failed-link cleanup below scans files from every draft.
        val ownFiles = files.filter { it.relationHash == model.commentDraftKey }
        // Extended links that failed to load are dropped from the uploader
        val failedFiles = files.filter {
            it.type == FileUploader.Type.LINK_EXTENDED && it.state == FileUploader.State.ERROR
        }.also { model.fileUploader.cancelUploads(it.map { data -> data.id }) }

        // The same check repeats here because cancelUploads does not change this list, so failed
        // links must still be filtered out.
        val fileAttachments = ownFiles.filterNot {
            it.type == FileUploader.Type.LINK_EXTENDED && it.state == FileUploader.State.ERROR
        }.map {
            FileListItem(it).apply { listener = model.fileListItemListener }
        }.map {
            CommentAttachment.File(it)
        }.also {
            // Only the shown file types are recorded; the donation is not counted.
            model.attachments = it.map { item -> item.listItem.fileData.type }
        }

        val donationAttachment = donation?.let {
            val text = model.context.getString(R.string.comment_generic_donation)
            DonationAttachmentListItem(
                DonationAttachmentListItem.Data(
                    sum = "${FiveDigitSpaceTransformation.formatWithSpace(donation.sum.toString())} $text",
                    isRemoveAvailable = donation.isRemovable
                )
            ).also { item ->
                item.listener = model.donationListItemListener
            }
        }

        // The donation, if present, always comes after all files.
        return fileAttachments.plus(listOfNotNull(donationAttachment?.let(CommentAttachment::Donation)))
    }
}
