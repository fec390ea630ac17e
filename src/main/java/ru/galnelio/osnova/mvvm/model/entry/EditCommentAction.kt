/*
 * Puts a stored comment into edit mode. It loads the comment, enforces a two-minute edit window
 * for non-premium users, resets the draft, and replays the comment's attachments into the file
 * uploader. Uploader files are keyed by the model's comment draft key, so that key is cleared
 * before the old attachments are added back. The edit state is emitted before the attachments are
 * added.
 */
package ru.galnelio.osnova.mvvm.model.entry

import java.util.concurrent.TimeUnit

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.model.entry.model.DonationAttachmentData
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.view.widget.comments.CommentCreateView
import ru.galnelio.osnova.view.widget.fileitem.FileUploader

import unnamed.MiscUtils

internal class EditCommentAction(
    private val commentId: Long,
    private val model: EntryModel
) {
    suspend operator fun invoke() {
        val json = model.json
        val fileUploader = model.fileUploader

        // Returns early if this comment is already being edited, so the draft and uploads are not
        // rebuilt.
        if (model.editingComment != null && commentId == model.editingComment!!.commentId) {
            // already editing this comment
            return
        }

        // An id missing from the local comments table ends the action with no change.
        val comment = model.commentsRepo.commentsDao.findComment(commentId) ?: return

        // A date with fewer digits than the current millisecond clock is treated as seconds and
        // scaled. For example, 1700000000 (10 digits) against a 13-digit clock becomes
        // 1700000000000. Null or 0 yields 0.
        val commentDate = comment.date.let {
            if (it == null || it == 0L) 0L
            else if (it.toString().length < System.currentTimeMillis().toString().length) it * 1000
            else it
        }

        // A comment with no date skips the age check. Otherwise a comment two or more minutes old
        // sends non-premium users to the premium screen.
        if (
            commentDate != 0L &&
            System.currentTimeMillis() - commentDate >= TimeUnit.MINUTES.toMillis(2L) &&
            !model.auth.isPremium()
        ) {
            model.navigationEventBus.navigate(ScreenData.ById(R.id.nav_premium, null))
            return
        }

        fileUploader.clear(model.getCommentDraftKey())
        val dataAttaches: List<Attach> = comment.attaches
            ?.let { json.decodeFromString(ListSerializer(Attach.serializer()).nullable, it) }
            .orEmpty()

        val conversion = CommentCreateView.Edit(commentId, comment.text, comment.inAppTagName)
        // Only a positive donation count restores a donation attachment. Otherwise any previous
        // one is cleared.
        val donateCount = comment.donate?.count.intOrZero()
        model.donationAttachment.value =
            if (donateCount > 0) DonationAttachmentData(donateCount, false)
            else null
        model.editingComment = conversion
        model.draftState.value = null
        model.draftAttachState.value = null
        model.editFlow.emit(model.editingComment)

        for (attach in dataAttaches) {
            val imageUrl =
                if (attach.data?.uuid.isNullOrEmpty()) null
                else "https://media.example/${attach.data?.uuid}/"
            // An attachment without a uuid gets a freshly generated one and has no preview URL.
            val uuid: String = attach.data?.uuid ?: MiscUtils.newUuidString("toString(...)")
            fileUploader.add(
                FileUploader.FileData(
                    uuid,
                    scaledUrl = imageUrl,
                    draftUID = model.getCommentDraftKey(),
                    attachData = json.encodeToJsonElement(Attach.serializer(), attach),
                    type = when (attach.type) {
                        "image" -> FileUploader.Type.LINK_IMAGE
                        "video" -> FileUploader.Type.LINK_VIDEO
                        "movie" -> FileUploader.Type.LINK_VIDEO
                        "link" -> FileUploader.Type.LINK_EXTENDED
                        else -> FileUploader.Type.NONE
                    },
                )
            )
        }
    }
}
