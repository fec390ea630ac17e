/*
 * Builds the Android views for one comment in a nested comment list, one view per
 * CommentBuilder.Element, and routes their user events outward. The caller hands a BinderData and
 * a CommentListItem.Listener to CommentViewBinder, then calls createView for each element.
 * createView picks the CommentView class, fills it from the element, and attaches one of the
 * listener objects held as fields. It sets start and end padding from the nesting level and stores
 * the element on the view, so collectOldElementsFromLayout can read the element list back from a
 * layout. The listener objects forward view events to the outer listener, adding ids taken from
 * binderData.comment.
 */
package ru.galnelio.osnova.view.listitem.comment.binder

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextLinkColor
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentDonateView
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentMediaView
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentSpaceView
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentTextView
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentUnavailableView
import ru.galnelio.osnova.view.listitem.comment.view.CommentFooterView
import ru.galnelio.osnova.view.listitem.comment.view.CommentHeaderView
import ru.galnelio.osnova.view.listitem.comment.view.CommentHiddenHeaderView
import ru.galnelio.osnova.view.listitem.comment.view.CommentMoreView
import ru.galnelio.osnova.view.listitem.comment.view.CommentView
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * Holds one comment's data and the outer listener. Every view from createView shares this state
 * through the listener fields declared below it.
 */
class CommentViewBinder(
    val binderData: BinderData,
    val listener: CommentListItem.Listener,
) {
    /**
     * Per-comment input read by createView (level, post-author flag, colors) and by the footer
     * listener (comment and author ids, hidden flag).
     */
    data class BinderData(
        val comment: CommentPOJO,
        val commentLevel: Int,
        val isHidden: Boolean,
        val isPostAuthor: Boolean,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    )

    /**
     * Describes one step that edits a layout's element list: drop the last element, replace the
     * element at an index, or append one at the end.
     */
    sealed interface Diff {
        data object RemovedLast : Diff
        data class Changed(val index: Int, val element: CommentBuilder.Element) : Diff
        data class AddedLast(val element: CommentBuilder.Element) : Diff
    }

    /**
     * The elements the views in layout were made from, in order (views that are no CommentView are
     * skipped).
     */
    fun collectOldElementsFromLayout(layout: ViewGroup): List<CommentBuilder.Element> =
        layout.children.mapNotNull { (it as? CommentView<*>)?.element }.toList()

    /**
     * Returns the root View of a new CommentView built for element. Every branch sets the view's
     * element, which is what collectOldElementsFromLayout later reads back.
     */
    fun createView(element: CommentBuilder.Element, context: Context): View {
        val level = binderData.commentLevel
        val dynamicColors = binderData.dynamicColors

        // The when is exhaustive over the Element subtypes, so a new subtype will not compile
        // until it gets a branch here.
        val view: CommentView<*> = when (element) {
            is CommentBuilder.Element.Header -> {
                CommentHeaderView(context).apply {
                    // The avatar and the time are set only when present; otherwise the view keeps
                    // whatever it shows by default.
                    element.avatar?.let { setAvatar(it) }
                    setName(element.name)
                    setBadge(element.badgePath)
                    setEditedVisibility(element.isEdited)
                    setOnlineStatus(element.isOnline)
                    setReplyIconVisibility(element.isReply)
                    setPinnedVisibility(element.isPinned)
                    setPostAuthorVisibility(binderData.isPostAuthor)
                    binding.authorTextView.applyTextActiveColor(dynamicColors)
                    element.date?.let { date ->
                        setTime(date.toLong())
                    }
                    listener = headerViewListener
                    this.element = element
                }
            }
            is CommentBuilder.Element.HiddenHeader -> {
                CommentHiddenHeaderView(context).apply {
                    val date = element.date
                    val original = element.text
                    val removed = element.isRemoved
                    val ignored = element.isIgnored

                    setTime(date)

                    val frozen = element.isFrozen
                    // Branch order sets the priority: frozen wins over ignored, ignored over
                    // removed, and removed over removed-by-user-request. For example, frozen and
                    // removed both true gives the frozen icon and text. If no flag is set, icon 0
                    // and Text.Resource(0) are passed on.
                    val (icon, text) = when {
                        frozen -> R.drawable.comment_avatar_frozen to
                                Text.Resource(R.string.comment_frozen)
                        ignored -> R.drawable.comment_avatar_ignored to
                                Text.Resource(R.string.comment_ignored)
                        // A removed comment shows its original text as plain text when one exists,
                        // and falls back to the comment_removed string when it does not.
                        removed -> R.drawable.comment_avatar_removed to
                                (original?.let {
                                    createPlain(it)
                                } ?: Text.Resource(R.string.comment_removed))
                        element.isRemovedByUserRequest -> {
                            R.drawable.comment_avatar_removed_by_user to
                                    Text.Resource(R.string.comment_removed_by_user)
                        }
                        else -> 0 to Text.Resource(0)
                    }
                    // Only a removed comment that still has its original text may wrap to any
                    // number of lines; every other case is held to one line.
                    val maxLines = if (removed && original != null) {
                        Int.MAX_VALUE
                    } else {
                        1
                    }
                    val isTimeVisible = date != null

                    setAvatarIconRes(icon)
                    binding.author.run {
                        this.text = text.resolve(this.context.resources)
                        this.maxLines = maxLines
                        // A null typeface resets the font, so only frozen comments use the
                        // comment_frozen font.
                        typeface =
                            if (frozen) ResourcesCompat.getFont(this.context, R.font.comment_frozen)
                            else null
                    }
                    binding.status.visibility = if (ignored) View.VISIBLE else View.GONE
                    // The date is shown only when there is a date and the comment is not ignored;
                    // an ignored comment shows the status view instead.
                    binding.date.visibility =
                        if (isTimeVisible && !ignored) View.VISIBLE
                        else View.GONE

                    this.element = element
                    listener = commentHiddenHeaderListener
                }
            }
            is CommentBuilder.Element.Footer -> {
                CommentFooterView(
                    context
                ).apply {
                    // Reactions are shown together with the element's groupId.
                    binding.reactions.showReactions(element.reactions, element.groupId)
                    listener = footerViewListener
                    this.element = element
                }
            }
            is CommentBuilder.Element.Text -> {
                CommentContentTextView(context).apply {
                    val parsed = element.text
                    val contentView = this

                    binding.text.apply {
                        // Text selection in the comment body uses customSelectionMenu as its
                        // action-mode callback, which supplies the selection menu.
                        setCustomSelectionActionModeCallback(
                            customSelectionMenu
                        )
                        // The last argument is a callback that makes the whole content view
                        // perform a click, so the comment's own click handling can run from the
                        // text.
                        setTextWithLinks(parsed, true, true, { contentView.performClick() })
                        applyDynamicTextActiveColorToTextLinkColor(dynamicColors)
                    }

                    listener = textViewListener
                    this.element = element
                }
            }
            is CommentBuilder.Element.Unavailable -> {
                CommentContentUnavailableView(context).apply {
                    this.element = element
                }
            }
            is CommentBuilder.Element.Donate -> {
                CommentContentDonateView(context).apply {
                    element.amount?.let {
                        // The amount is converted with toInt before display, and nothing is set
                        // when it is null.
                        setDonateAmount(it.toInt())
                    }
                    listener = donateViewListener
                    this.element = element
                }
            }
            is CommentBuilder.Element.Media -> {
                // Same value as level above; it is passed to each media view and used for the
                // social block width.
                val commentLevel = binderData.commentLevel
                CommentContentMediaView(context).apply mediaView@{
                    val attaches = element.attaches

                    binding.media.run {
                        // The container is cleared first, then built in two passes. The first pass
                        // creates and adds a view per supported attachment, tagged with
                        // makeTag(index, type). The second pass binds data by the same index and
                        // type.
                        removeAllViews()
                        // Indexes come from the full attaches list, and unsupported types yield no
                        // view. For example, types image, other, link give views tagged with index
                        // 0 and index 2, and the second pass uses those same indexes.
                        attaches
                            .mapIndexedNotNull { i, attach ->
                                when (attach.type) {
                                    "image" ->
                                        createMediaView(attach.type.orEmpty(), i,
                                            attach.thumb?.width,
                                            attach.thumb?.height,
                                            commentLevel)
                                    "video" ->
                                        createMediaView(attach.type.orEmpty(), i,
                                            attach.video?.thumb?.width,
                                            attach.video?.thumb?.height,
                                            commentLevel)
                                    "movie" ->
                                        createMediaView(attach.type.orEmpty(), i,
                                            attach.movie?.thumb?.width,
                                            attach.movie?.thumb?.height,
                                            commentLevel)
                                    "link", "universalbox" -> {
                                        LinkBlockView(this@mediaView.context).apply {
                                            tag = CommentContentMediaView.makeTag(i, attach.type.orEmpty())
                                            // Link and social blocks take their top and bottom
                                            // margins from the media view's own topMargin and
                                            // bottomMargin properties.
                                            layoutParams =
                                                LinearLayoutCompat.LayoutParams(
                                                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                                                ).apply {
                                                    topMargin = this@mediaView.topMargin
                                                    bottomMargin = this@mediaView.bottomMargin
                                                }
                                        }
                                    }
                                    "telegram", "tweet" -> {
                                        SocialBlockView(this@mediaView.context).apply {
                                            elementsClickable = true
                                            // The social block width depends on the nesting level,
                                            // via calculateMediaWidth.
                                            displayWidth = calculateMediaWidth(commentLevel)
                                            socialType = if (attach.type == "telegram") {
                                                SocialBlockView.Type.TELEGRAM
                                            } else {
                                                SocialBlockView.Type.TWEET
                                            }
                                            tag = CommentContentMediaView.makeTag(i, attach.type.orEmpty())
                                            layoutParams =
                                                LinearLayoutCompat.LayoutParams(
                                                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                                                ).apply {
                                                    topMargin = this@mediaView.topMargin
                                                    bottomMargin = this@mediaView.bottomMargin
                                                }
                                        }
                                    }
                                    else -> null
                                }
                            }
                            .forEach { view -> addView(view) }

                        if (attaches.isNotEmpty()) {
                            attaches.forEachIndexed { i, attach ->
                                when (attach.type) {
                                    "image" -> {
                                        val item = MediaItem.fromThumb(attach.entryId, attach.thumb)
                                        // An image whose thumb type passes LeonardoOsnova.isGif is
                                        // bound with bindMediaItemAlt; every other image goes
                                        // through bindMediaItem.
                                        if (LeonardoOsnova.isGif(attach.thumb?.type)) {
                                            bindMediaItemAlt(attach.type.orEmpty(), i, item, level)
                                        } else {
                                            bindMediaItem(attach.type.orEmpty(), i, item, level)
                                        }
                                    }
                                    "video" -> {
                                        val item = MediaItem.fromVideo(attach.entryId, attach.video)
                                        // A video with a non-empty external service name uses
                                        // bindMediaItem; every other video, including one with no
                                        // video data, uses bindMediaItemAlt.
                                        if (attach.video?.extService?.name?.isNotEmpty() == true) {
                                            bindMediaItem(attach.type.orEmpty(), i, item, level)
                                        } else {
                                            bindMediaItemAlt(attach.type.orEmpty(), i, item, level)
                                        }
                                    }

                                    "movie" -> {
                                        val item = MediaItem.fromMovie(attach.entryId, attach.movie)
                                        // A movie is always bound with bindMediaItemAlt.
                                        bindMediaItemAlt(attach.type.orEmpty(), i, item, level)
                                    }
                                    "telegram", "tweet" -> {
                                        bindSocialAttach(attach.type.orEmpty(), i, attach)
                                    }
                                    "link", "universalbox" -> {
                                        bindLinkAttach(attach.type.orEmpty(), i, attach)
                                    }
                                }
                            }
                        }
                    }

                    listener = mediaViewListener
                    this.element = element
                }
            }
            is CommentBuilder.Element.More -> {
                CommentMoreView(context).apply {
                    setCommentCount(element.count)
                    binding.text.applyTextActiveColor(dynamicColors)
                    listener = moreViewListener
                    this.element = element
                }
            }
            is CommentBuilder.Element.Space -> {
                CommentContentSpaceView(context).apply {
                    // element.length is passed through dpToPxInt to get the space height.
                    setSpaceHeight(element.length.dpToPxInt(context))
                    this.element = element
                }
            }
        }

        // The start padding grows with the nesting level, the end padding stays fixed
        val stage = level * 19
        // Each CommentView class made above has its own entry here; the else covers no other.
        val (start, end) = when (view) {
            is CommentHeaderView,
            is CommentContentTextView,
            is CommentContentDonateView -> stage + 16 to 16
            is CommentContentUnavailableView -> stage + 16 to 16
            is CommentContentMediaView -> stage + 16 to 16
            is CommentHiddenHeaderView -> stage + 16 to 16
            is CommentContentSpaceView -> stage + 16 to 16
            is CommentFooterView -> stage + 10 to 12
            is CommentMoreView -> stage + 8 to 16
            else -> stage + 16 to 16
        }
        // The dp values are converted here because setPadding takes pixels. The top and bottom
        // padding stay as the view already has them.
        val startPadding = start.dpToPxInt(context)
        val endPadding = end.dpToPxInt(context)
        view.view.setPadding(
            startPadding, view.view.paddingTop,
            endPadding, view.view.paddingBottom
        )

        return view.view
    }

    /*
     *
     *  Header part
     *
     */

    val headerViewListener = object : CommentHeaderView.Listener {

    }

    /*
     *
     *  Footer part
     *
     */

    val footerViewListener = object : CommentFooterView.Listener {
        override fun onReplyClick() {
            val commentId = binderData.comment.commentId
            val entryAuthorId = binderData.comment.authorId.intOrZero()
            listener.onDonateClick(commentId, entryAuthorId)
        }

        // Forwards the tapped reaction together with this comment's id.
        override fun onReactionClick(reactionId: Int) {
            val commentId = binderData.comment.commentId
            listener.onReactionClick(commentId, reactionId)
        }

        override fun onMoreClick() {
            val commentId = binderData.comment.commentId
            listener.onDonationsClick(commentId)
        }

        override fun onCommentClick() {
            // Clicks are dropped while the comment is hidden.
            if (!binderData.isHidden) {
                listener.onReplyClick(binderData.comment.commentId)
            }
        }

        override fun onReactionsLongClick(point: Point) {
            val commentId = binderData.comment.commentId
            listener.onCommentClick(commentId, point)
        }
    }

    /*
     *
     *  Text part
     *
     */

    val textViewListener = object : CommentContentTextView.Listener {
        // Passes the quoted text to the outer listener unchanged.
        override fun onQuoteClick(text: String) {
            listener.onQuoteCommentClick(text)
        }
    }

    /*
     *
     *  Donate part
     *
     */

    val donateViewListener = object : CommentContentDonateView.Listener {

    }

    /*
    *
    *  Media part
    *
    */

    val mediaViewListener = object : CommentContentMediaView.Listener {
        // Passes the long-pressed media item straight to the outer listener.
        override fun onMediaLongClick(mediaItem: MediaItem) {
            listener.onMediaLongClick(mediaItem)
        }
    }

    /*
     *
     *  More part
     *
     */

    val moreViewListener = object : CommentMoreView.Listener {

    }

    /*
     *
     *  Hidden header part
     *
     */

    val commentHiddenHeaderListener = object : CommentHiddenHeaderView.Listener {

    }
}
