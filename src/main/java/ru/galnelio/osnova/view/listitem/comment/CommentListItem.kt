/*
 * Turns one node of a comment tree into a RecyclerView row. The init block flattens the comment
 * into an ordered list of CommentBuilder elements (spacers, header, paragraphs, media, footer or
 * hidden-state headers). onBind renders these through CommentViewBinder into the holder's content
 * container and draws branch lines from the tree's line types. For updates, getChangePayloads
 * compares the element lists and line types of two items. The resulting payloads are routed to
 * ChangedElementsListHandler and ChangedBranchLineTypesHandler, which patch the views in place
 * instead of rebinding them.
 */
package ru.galnelio.osnova.view.listitem.comment

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_recyclerview.adapter.DefaultListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayload
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.player.PlayableAvatarViewHolder
import ru.galnelio.feature_avatar.player.PlayableView
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_reaction.ktx.addDonatedReaction
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemCommentBinding
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.ext.isHiddenAsIgnored
import ru.galnelio.osnova.ktx.setOnClickWithTouchPoint
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.model.entry.CommentTree
import ru.galnelio.osnova.view.animation.HorizontalHeartbeatAnimation
import ru.galnelio.osnova.view.listitem.comment.binder.CommentViewBinder
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentMediaView
import ru.galnelio.osnova.view.widget.branch.BranchLineContainerView
import ru.galnelio.osnova.view.widget.branch.BranchLineView
import ru.galnelio.osnova.view.widget.media.MediaItem

class CommentListItem(
    val commentTree: CommentTree,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    isFirst: Boolean,
    showMore: Boolean,
    isPostAuthor: Boolean,
    badgeAssetMemoryCache: BadgeAssetMemoryCache,
    avatarProvider: AvatarProvider,
    reactionUiMapper: ReactionUiMapper,
    val entryPredicate: (Long) -> Unit,
    val listener: Listener
) : ListItem {

    /**
     * Built once in init and compared with equals in getChangePayloads, so the equality of the
     * Element types decides whether a content payload is produced.
     */
    val elements: ArrayList<CommentBuilder.Element>
    /**
     * False when every element is a Space. Example: an ignored comment with no visible replies and
     * no showMore yields only the top Space.
     */
    val isVisible: Boolean
    val commentId: Long = commentTree.comment.commentId

    interface Listener {
        fun onReplyClick(commentId: Long)

        fun onThreadLineClick(commentId: Long)

        fun onCommentClick(commentId: Long, point: Point)

        fun onMediaLongClick(mediaItem: MediaItem)

        fun onReactionClick(commentId: Long, reactionId: Int)

        fun onDonateClick(commentId: Long, authorId: Int)

        fun onDonationsClick(commentId: Long)

        fun onQuoteCommentClick(text: String)
    }

    /**
     * Keeps the last CommentContentMediaView added, so playback calls and playableViews go to it;
     * null means the row has no media.
     */
    class ViewHolder(val binding: ListitemCommentBinding) : PlayableViewHolder(binding.root), PlayableAvatarViewHolder {
        private var mediaView: CommentContentMediaView? = null

        val playableViews: List<Playable>
            get() = mediaView?.getPlayableViews().orEmpty()

        override fun startPlayback() {
            mediaView?.startPlayback()
        }

        override fun stopPlayback() {
            mediaView?.stopPlayback()
        }

        fun bindItemView(commentId: Long, listener: Listener?) {
            binding.root.setOnClickWithTouchPoint { point ->
                listener?.onCommentClick(commentId, point)
            }
        }

        /**
         * If several media views are added, the last one replaces the earlier reference.
         */
        fun addView(view: View) {
            binding.contentContainer.addView(view)
            if (view is CommentContentMediaView)
                mediaView = view
        }

        /**
         * Must run before views are added again on bind. Otherwise the children pile up and
         * mediaView could point at a view that is no longer shown.
         */
        fun invalidate() {
            binding.contentContainer.removeAllViews()
            mediaView = null
        }

        fun shake() {
            HorizontalHeartbeatAnimation().start(binding.root)
        }

        /**
         * Looks the player up by id inside the content container, separately from the mediaView
         * reference.
         */
        override fun getPlayableView(): PlayableView? {
            return binding.contentContainer.findViewById<View>(R.id.player) as? PlayableView
        }

        /**
         * The percentage of the media's height visible on screen, or null
         * if there is no media
         */
        override fun getPercentHeightOnScreen(): Int? = mediaView?.getPercentHeightOnScreen()

    }

    /**
     * Both payloads carry the new item's values, built in getChangePayloads.
     */
    data class ChangedElementsList(val newElementList: List<CommentBuilder.Element>) : ChangedPayload
    data class ChangedBranchLineTypes(val branchLineTypes: List<CommentTree.LineType>) : ChangedPayload

    /**
     * Each payload class is sent to its own handler, and each handler is built around this item.
     */
    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean =
        holder.handlePayload<RecyclerView.ViewHolder>(payloads) {
            onChange<ChangedElementsList>(ChangedElementsListHandler(this@CommentListItem)::handleChange)
            onChange<ChangedBranchLineTypes>(ChangedBranchLineTypesHandler(this@CommentListItem)::handleChange)
        }

    override fun getDefaultMetaData(): ListItemMetaData = DefaultListItemMetaData.INSTANCE

    /**
     * Only commentId varies here, so two items for the same comment count as the same row.
     */
    override val uid: AdapterUid get() = AdapterUid(1542975831, 4, commentId, 0L)

    /**
     * newItem must be a CommentListItem. Example: equal elements but different line types produce
     * a single ChangedBranchLineTypes. If nothing differs, only IsContentEquals is returned.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val comment = (newItem as CommentListItem).commentTree
        val newElements = newItem.elements
        if (elements != newElements)
            builder.add(PayloadResult.Change(ChangedElementsList(newElements)))
        if (commentTree.lineTypes != comment.lineTypes)
            builder.add(PayloadResult.Change(ChangedBranchLineTypes(comment.lineTypes)))
        if (builder.results.isEmpty())
            builder.add(PayloadResult.IsContentEquals)
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Full bind: click handling, branch lines, then a cleared container filled with one view per
     * element. The children therefore follow the order of elements, which the index-based patching
     * in ChangedElementsListHandler depends on.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val vh = holder as ViewHolder
        vh.bindItemView(commentId, listener)
        updateBranchLines(vh, commentTree.lineTypes)
        val binder = binder
        val context = vh.binding.root.context
        vh.invalidate()
        elements.map {
            binder.createView(it, context)
        }.forEach { vh.addView(it) }
    }

    /**
     * Called both from onBind and from the branch-line payload handler, so it must rebuild from
     * scratch each time.
     */
    fun updateBranchLines(holder: ViewHolder, branchLineTypes: List<CommentTree.LineType>) {
        val branchLineContainer = holder.binding.branchLineContainer

        val types = branchLineTypes.map { type ->
            when (type) {
                CommentTree.LineType.THREAD_ONLY -> BranchLineView.Type.THREAD_ONLY
                CommentTree.LineType.REPLY_ONLY -> BranchLineView.Type.REPLY_ONLY
                CommentTree.LineType.REPLY_WITH_THREAD -> BranchLineView.Type.REPLY_WITH_THREAD
                CommentTree.LineType.NONE -> BranchLineView.Type.NONE
            }
        }

        // Without clearing, each call would stack new lines on top of the old ones.
        branchLineContainer.removeAllViews()
        // only the first three levels of branch lines are drawn
        for ((i, type) in types.withIndex())
            // Example: five line types draw three lines. The first is indented 16F with no shift,
            // and the others are indented 8F and pulled back by 4 dp so they sit closer together.
            if (i < 3) {
                val line = BranchLineView(branchLineContainer.context, null, 0)
                line.type = type
                line.setAddedHeight(18)
                line.setOnClickListener { branchLineContainer.performBranchClick(i) }
                line.lineMarginStart = if (i == 0) 16F else 8F
                val negativeMarginDp = if (i == 0) 0 else -4
                line.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    marginStart = negativeMarginDp.dpToPxInt(line.context)
                }
                branchLineContainer.addView(line)
            }
        // This is reassigned on every bind so clicks report this item's commentTree: line i stands
        // for the thread of this comment's ancestor at level i + 1.
        branchLineContainer.onBranchClickListener = BranchLineContainerView.OnBranchClickListener { index ->
            commentTree.findCommentIdAtLevel(index + 1)?.let { listener.onThreadLineClick(it) }
        }
    }

    /**
     * commentLevel is capped at 3 to match the at most three branch lines drawn. isHidden is true
     * for ignored or removed comments.
     */
    val binder = CommentViewBinder(CommentViewBinder.BinderData(
        comment = commentTree.comment,
        commentLevel = minOf(commentTree.lineTypes.size, 3),
        isHidden = commentTree.comment.isHiddenAsIgnored || commentTree.comment.isRemoved == true,
        isPostAuthor = isPostAuthor,
        dynamicColors = dynamicColors
    ), listener)

    init{

        val comment = commentTree.comment

        // Mapped reaction counters plus a donated reaction. A missing donation amount counts as 0,
        // and missing flags count as false.
        val reactions = ImmutableList(reactionUiMapper.convertAll(comment.reactionCounter)
        .addDonatedReaction(comment.donation?.amount.intOrZero(), comment.donation?.isDonated.booleanOrFalse(), comment.author?.isDonationsEnabled.booleanOrFalse()))

        val contentBuilder = CommentBuilder(commentTree, avatarProvider, reactions)

        // isFirst takes precedence. Example: a first row gets 18, a root comment with no line
        // types gets 24 and a nested one gets 20.
        val paddingTop = CommentBuilder.Element.Space(when {
            isFirst -> 18
            commentTree.lineTypes.size == 0 -> 24
            else -> 20
        })

        val isRemoved = (comment.isRemoved == true)
        val isIgnored = comment.isHiddenAsIgnored
        val isRemovedByUser = (comment.author?.isRemovedByUserRequest == true)
        val isAuthorFrozen = (comment.author?.isFrozen == true)

        val hiddenComment = arrayOf(
            comment.isHiddenByBan, comment.isRemovedByModerator
        ).any { it == true }

        // Branch order matters. A removed comment with replies shows nothing, a ban or moderator
        // hide wins over a plain removal, and only a comment that is neither removed nor ignored
        // can reach the author checks.
        val content: List<CommentBuilder.Element> = when {
            // comment was removed but has answers
            isRemoved && commentTree.allReplies.isNotEmpty() ->
                emptyList()
            // comment was hidden
            hiddenComment ->
                listOf(
                    CommentBuilder.Element.HiddenHeader(date = null, isRemoved = true, text = comment.text)
                )
            // comment was removed
            isRemoved ->
                listOf(
                    CommentBuilder.Element.HiddenHeader(date = comment.date, isRemoved = true)
                )
            // comment was ignored and has no answers
            isIgnored && commentTree.visibleReplyCount == 0 ->
                emptyList()
            // comment was ignored but has answers
            isIgnored ->
                listOf(
                    CommentBuilder.Element.HiddenHeader(date = comment.date, isIgnored = true)
                )
            // author was removed on request or is frozen
            isRemovedByUser || isAuthorFrozen ->
                listOf(
                    when{
                        // When the author is both removed on request and frozen, the
                        // removed-on-request header is used.
                        isRemovedByUser ->
                            CommentBuilder.Element.HiddenHeader(date = comment.date, isRemovedByUserRequest = true)
                        else ->
                            CommentBuilder.Element.HiddenHeader(date = comment.date, isFrozen = true)
                    },
                    CommentBuilder.Element.Space(8),
                    CommentBuilder.Element.Unavailable,
                    CommentBuilder.Element.Footer(comment.isPinned == true, reactions, comment.commentId)
                )

            else -> {
                // paragraphs are split on blank lines and before quotes; a quote keeps only its first line
                val text = (comment.text ?: "").split(Regex("((?:[\n]){2,}|\n(?=>))"))
                        .fold(mutableListOf<String>()){ list, string ->
                            list.addAll(if(string.startsWith(">"))
                                listOf(string.substringBefore("\n"), string.substringAfter("\n", ""))
                                else listOf(string))
                            // Example: "a\n\nb\n>q\nrest" splits into "a", "b" and ">q\nrest", and
                            // the quote then becomes ">q" and "rest". Empty pieces, such as a
                            // quote without a following line, are filtered out next.
                            list
                        }
                        .filter { it.isNotEmpty() }

                // When true, a Space(5) and a Donate element follow the header, and every
                // paragraph gets 8 above it.
                val haveDonatedYet = ((comment.donate?.count ?: 0) > 0)

                buildList<CommentBuilder.Element>{
                    add(
                        CommentBuilder.Element.Header(
                        comment.author?.name,
                        comment.author?.avatarUuid?.let { uuid ->
                            avatarProvider.createAvatar(uuid, comment.author?.avatarType, comment.author?.isPlus)
                        },
                        comment.date,
                        comment.author?.badgeId?.let { badgeAssetMemoryCache.getAssetUrl(it) },
                        commentTree.parent != null,
                        comment.author?.isOnline == true,
                        comment.isEdited == true,
                        comment.isPinned == true
                    ))
                    // The donate block goes between the header and the first paragraph.
                    if(haveDonatedYet){
                        add(CommentBuilder.Element.Space(5))
                        add(CommentBuilder.Element.Donate(comment.donate?.count))
                    }
                    addAll(text.mapIndexed { i, paragraph ->

                        val isResend = paragraph.startsWith(">")
                        val prevIsResend = text.getOrNull(i - 1)?.startsWith(">")?:false

                        // Spacing above each paragraph is 8 with donations, otherwise 5 for the
                        // first paragraph, 6 between two plain paragraphs and 8 next to a quote.
                        // Example: ["a","b",">q","rest"] without donations gives 5, 6, 8, 8.
                        val paddingTop = if(haveDonatedYet && (isResend || prevIsResend)) 8
                        else if(haveDonatedYet) 8
                        else if(i == 0 && (isResend || prevIsResend)) 5
                        else if(i == 0) 5
                        else if( (!isResend && !prevIsResend) ) 6
                        else 8

                        // Each paragraph contributes a Space followed by its Text, and these pairs
                        // are flattened into the list.
                        listOf(CommentBuilder.Element.Space(paddingTop), CommentBuilder.Element.Text(paragraph)) }.flatten())
                }.toMutableList().apply {
                    // Media sits between the paragraphs and the footer, with Space(10) above it
                    // when the list starts with the header and Space(3) below it.
                    if (comment.dbAttaches.isNotEmpty()) {
                        add(if(first() is CommentBuilder.Element.Header) CommentBuilder.Element.Space(10) else CommentBuilder.Element.Space(6) )
                        add(CommentBuilder.Element.Media(comment.dbAttaches))
                        add(CommentBuilder.Element.Space(3))
                    }
                    // The footer always closes the visible-comment content, which makes
                    // paddingBottom pick Space(2).
                    add(contentBuilder.createFooter())
                }
            }
        }

        // showMore wins over everything else. Example: a plain removed comment ending in a
        // HiddenHeader gets Space(4), and empty content gets nothing.
        val paddingBottom: List<CommentBuilder.Element> = when{
            showMore -> listOf(CommentBuilder.Element.Space(5),
                CommentBuilder.Element.More(commentTree.visibleReplyCount),
                CommentBuilder.Element.Space(3))
            content.isEmpty() -> emptyList()
            content.last() is CommentBuilder.Element.Footer -> listOf(CommentBuilder.Element.Space(2))
            else -> listOf(CommentBuilder.Element.Space(4))
        }
        // Final order is top spacing, then content, then bottom spacing. This list is what onBind
        // renders and what the diff compares.
        elements = arrayListOf<CommentBuilder.Element>(paddingTop, *content.toTypedArray(), *paddingBottom.toTypedArray())
        isVisible = elements.filter { it !is CommentBuilder.Element.Space }.isNotEmpty()
    }

}
