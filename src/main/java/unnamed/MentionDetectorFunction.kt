/*
 * Handles the events of a MentionEditTextView through one Function1 class, choosing the behaviour
 * by `kind`. Kind 0 registers a mention tag and returns its text match, kind 1 stores the line
 * count and kind 2 forwards a removed match to the view's listener. Kind 3 reconciles the links
 * found in the text with the link items held by the entry's uploader, removing vanished ones and
 * adding previews for new ones. Any other kind rewrites a matched text into mention markup. Kinds
 * 0 and the last share view.mentions: a mention can only be rewritten after kind 0 has stored it.
 */
package unnamed

import java.util.Locale
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.osnova.mvvm.fragment.entry.`EntryFragment$mentionEditTextListener$1`
import ru.galnelio.osnova.util.helper.RegExHelper
import ru.galnelio.osnova.view.widget.comment.CommentInputConst
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView
import ru.galnelio.osnova.view.widget.comment.model.MentionTag
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import timber.log.Timber
import kotlin.jvm.functions.Function1

@Suppress("UNCHECKED_CAST")
class MentionDetectorFunction(
    @JvmField val view: MentionEditTextView,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val tag = p1 as MentionTag
                // Mentions are keyed by userId, so a second tag for the same user replaces the
                // earlier one.
                view.mentions[tag.userId] = tag
                val mentionText = CommentInputConst.mentionText(tag.userId, tag.nickname)
                // The match spans range.first to range.last; for an IntRange last is inclusive.
                return MentionTextMatch(mentionText, tag.range.first, tag.range.last)
            }

            1 -> {
                // The cast accepts null, which stores null as the line count.
                view.lineCount = p1 as Int?
                return Unit
            }

            2 -> {
                val match = p1 as MentionTextMatch
                // With no listener set, the removal is dropped.
                view.listener?.onMatchRemove(match)
                return Unit
            }

            3 -> {
                val newLinks = p1 as List<String>
                val listener = view.listener

                if (listener != null) {
                    // The listener must be the entry fragment's listener class; any other listener
                    // type throws ClassCastException here.
                    val fragment = (listener as `EntryFragment$mentionEditTextListener$1`).`this$0`
                    val entryModel = fragment.viewModel
                    val uploader = entryModel.linksAdapter
                    // Only uploaded files that carry a link are compared; other files are skipped.
                    val currentLinks: List<String> = uploader.getFiles().mapNotNull { it.link }

                    // This list check is case- and order-sensitive, but the diff below ignores
                    // case; e.g. current ["A.com"] and new ["a.com", "b.com"] give added ["b.com"]
                    // and removed [] because "a.com" matches "A.com".
                    if (newLinks != currentLinks) {
                        val addedLinks: List<String> = newLinks.filter { link ->
                            currentLinks.none { it.equals(link, ignoreCase = true) }
                        }.distinctBy { it.lowercase(Locale.ROOT) }

                        val removedLinks: List<String> = currentLinks.filter { link ->
                            newLinks.none { it.equals(link, ignoreCase = true) }
                        }.distinctBy { it.lowercase(Locale.ROOT) }

                        Timber.tag("EntryModelDetectLinks")
                        Timber.a("currentLinks: $currentLinks, newLinks: $newLinks")
                        Timber.tag("EntryModelDetectLinks")
                        Timber.a("addedLinks: $addedLinks, removedLinks: $removedLinks")

                        // Each removed link comes verbatim from currentLinks, so the exact match
                        // finds its files; the file list is re-read for every removed link and
                        // each matching file is removed by its id.
                        removedLinks.forEach { removedLink ->
                            uploader.getFiles()
                                .filter { it.link == removedLink }
                                .forEach { removeItem ->
                                    uploader.removeFiles(listOf(removeItem.id))
                                }
                        }

                        addedLinks.forEach { addedLink ->
                            val INSTAGRAM = "instagram"
                            val FACEBOOK = "facebook"

                            val instagramFacebookLinks = arrayOf(
                                "$INSTAGRAM.co",
                                "$INSTAGRAM.com",
                                "$FACEBOOK.co",
                                "$FACEBOOK.com"
                            )

                            // Evaluated anew for every added link, so it reflects the uploader's
                            // state after any earlier addition in this loop.
                            val hasImages =
                                FileUploader.mediaCount(uploader, entryModel.editType) > 0
                            val urlHost = RegExHelper.extractDomain(addedLink, false)
                            // A link counts as one of the four listed hosts if its extracted host
                            // equals one exactly or the link itself begins with one, ignoring
                            // case.
                            val hasInstaFacebookLink = instagramFacebookLinks.contains(urlHost) ||
                                instagramFacebookLinks.any { link ->
                                    addedLink.startsWith(
                                        link,
                                        ignoreCase = true
                                    )
                                }
                            // A preview is added only when the entry has no media, its comments
                            // are loaded and the link is not one of the listed hosts.
                            val shouldLoadLinkPreview: Boolean =
                                !hasImages && entryModel.isCommentsLoaded && !hasInstaFacebookLink

                            if (shouldLoadLinkPreview) {
                                // Each preview gets a freshly generated id, the added link and the
                                // entry's edit type, with type LINK_EXTENDED.
                                uploader.addFile(
                                    FileUploader.FileData(
                                        IdHelpers.newId("toString(...)"),
                                        null,
                                        addedLink,
                                        null,
                                        null,
                                        entryModel.editType,
                                        FileUploader.Type.LINK_EXTENDED,
                                        5616
                                    )
                                )
                            }
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Matching is by substring, so the first registered mention whose id digits or
                // nickname occur anywhere in the text wins; e.g. id 5 also matches text containing
                // "15".
                val lastMatch = p1 as MentionTextMatch
                val text = lastMatch.text
                // First known mention whose id or nickname occurs in the matched text
                val mention = view.mentions.values.firstOrNull { mention ->
                    text.contains(mention.userId.toString()) ||
                        mention.nickname?.let { text.contains(it) }.booleanOrFalse()
                }
                // Returns null when no mention matches; otherwise e.g. userId 5, nickname "bob",
                // name "Bob" gives <mention id="5" nickname="bob">Bob</mention>, with an empty
                // nickname attribute when the nickname is null, keeping the original start and
                // end.
                return mention?.let {
                    MentionTextMatch(
                        "<mention id=\"${it.userId}\" nickname=\"${it.nickname ?: ""}\">${it.name}</mention>",
                        lastMatch.start,
                        lastMatch.end
                    )
                }
            }
        }
    }
}
