/*
 * Builds and binds the footer row under an entry in a feed list: a post menu with view, comment
 * and favorite counters, reactions including a donation entry, an optional popular comment and an
 * optional repost counter. The list item holds the data and rebuilds every widget in
 * updateWithChangedEntry, while its ViewHolder keeps the entry id under a view tag and handles
 * whole-row clicks. User actions go out through a single Listener, wrapped as EntryObject actions
 * where the feed needs a key and an Action. Diffing compares only the entry, and a changed entry
 * is applied by swapping it into this item and rebinding in place.
 */
package ru.galnelio.osnova.view.listitem.entry.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_common.extentions.longOrZero
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayload
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.player.PlayableAvatarViewHolder
import ru.galnelio.feature_avatar.player.PlayableView
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_post.ui.component.RepostCountState
import ru.galnelio.feature_post.view.RepostCountView
import ru.galnelio.feature_reaction.ktx.addDonatedReaction
import ru.galnelio.feature_reaction.model.ReactionCallbacks
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemEntryFeedFooterBinding
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.view.widget.poplularComment.PopularCommentView
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * The entry is a var because handlePayloads overwrites it with the newer entry, so the item's
 * state changes after it is bound.
 */
data class EntryFeedFooterListItem(
    var entry: EntryPojoMini,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val reactionUiMapper: ReactionUiMapper,
    val avatarProvider: AvatarProvider,
    val isCommentAnimatedAvatarAvailable: Boolean,
    val isGiftPlusButtonAvailable: Boolean,
    private val listener: Listener
) : ListItem {

    /**
     * Only onPopularCommentClick has a default empty body, so implementers may skip it while every
     * other callback must be provided.
     */
    interface Listener {
        fun onCommentsClick(id: Int)
        fun onFavoriteClick(id: Int)
        fun onShareClick(id: Int)
        fun onReportClick(id: Int)
        fun onDeleteClick(id: Int)
        fun onHideClick(id: Int)
        fun onReactionClick(id: Int, reactionId: Int)
        fun onReactionLongClick(id: Int, reactionId: Int)
        fun onEntryAction(entryObject: EntryObject)
        fun onPopularCommentClick(entryId: Int, commentId: Long) {}
    }

    /**
     * The uid varies only with entry.id, so two footers for the same entry count as the same item,
     * and content changes are detected separately in getChangePayloads.
     */
    override val uid: AdapterUid get() {
        return AdapterUid(-141903020, 4, entry.id.toLong(), 0L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemEntryFeedFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener goes to the holder so whole-row clicks can report the entry, independent of
        // this item's own callbacks.
        return ViewHolder(binding, listener)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // The cast assumes the holder came from createViewHolder above.
        updateWithChangedEntry(holder as ViewHolder)
    }

    /**
     * Rebinds every part of the footer from the current entry, whether called on first bind or
     * after a payload change.
     */
    private fun updateWithChangedEntry(holder: ViewHolder) {
        val mappedReactions = reactionUiMapper.convertAll(entry.reactionCounters)
        // A missing donation or author falls back to 0 and false through intOrZero and
        // booleanOrFalse.
        val reactions = mappedReactions.addDonatedReaction(
            entry.donation?.amount.intOrZero(),
            entry.donation?.isDonated.booleanOrFalse(),
            entry.author?.isDonationsEnabled.booleanOrFalse()
        )

        with(holder.binding.postMenu) {
            val commentsCount = entry.counters?.comments.intOrZero()
            // Example: 10 comments with 7 seen gives 3 new; with no seen count it is 10 - 0 = 10,
            // and it goes negative if the seen count exceeds the total.
            val newCommentsCount = commentsCount - entry.commentsSeenCount?.count.intOrZero()
            val comments = PostMenuView.Data.Comments(
                entry.isCommentsEnabled,
                commentsCount,
                newCommentsCount,
                dynamicColors
            )
            val favorites = PostMenuView.Data.Favorites(
                entry.counters?.favorites.intOrZero(),
                entry.isFavorited
            )
            val views = PostMenuView.Data.Views(
                entry.counters?.total.intOrZero(),
                entry.counters?.online.intOrZero()
            )
            val gift = PostMenuView.Data.Gift(
                isGiftPlusButtonAvailable
            )
            bindData(PostMenuView.Data(views, comments, favorites, gift))
            // The listener is a property of this item, so it reads the entry at click time and
            // follows any payload update.
            listener = postMenuListener
        }

        holder.binding.reactions.callbacks = 
            ReactionCallbacks(
                { reactionId -> listener.onReactionClick(entry.id, reactionId) },
                // The donated reaction has the largest id (see addDonatedReaction).
                { listener.onReactionClick(entry.id, Int.MAX_VALUE) },
                { listener.onReactionLongClick(entry.id, Int.MAX_VALUE) },
            )
        

        with(holder.binding.popularComment) {
            val text = entry.popularCommentText
            val entryId = entry.id
            // A missing comment id is sent as 0 when the popular comment is clicked.
            val commentId = entry.popularCommentId.longOrZero()
            val avatarUuid = entry.popularCommentAvatarUuid.orEmpty()
            val avatarType = entry.popularCommentAvatarType.orEmpty()
            // The popular comment is shown only when its text exists, and avatar and click handler
            // are set only in that case.
            visibility = if (text != null) View.VISIBLE else View.GONE
            if (text != null) {
                // Avatar uuid and type fall back to empty strings when absent.
                val avatar = avatarProvider.createAvatar(
                    avatarUuid, avatarType, isCommentAnimatedAvatarAvailable
                )
                setText(text)
                setAvatar(avatar)
                setDebounceOnClickListener {
                    listener.onPopularCommentClick(entryId, commentId)
                }
            }
        }

        with(holder.binding.repostCount) {
            val repostedEntry = entry
            val repostCount = repostedEntry.counters?.reposts.intOrZero()
            // A missing or zero repost count hides the counter, so text and click handler are only
            // set for counts of at least 1.
            val isRepostCountVisible = repostCount > 0
            visibility = if (isRepostCountVisible) View.VISIBLE else View.GONE

            if (isRepostCountVisible) {
                val pluralResources =
                    context.resources.getStringArray(R.array.label_count_reposts)

                // The plural form is picked from the string array according to repostCount.
                val repostsString = repostCount.plural(pluralResources)
                val plain = createPlain(repostsString)

                setContent(RepostCountState(plain))
                setOnClickListener {
                    listener.onEntryAction(
                        EntryObject(
                            EntryKey(repostedEntry.id, repostedEntry.inAppTagName),
                            Action.OPEN_REPOSTS_FROM_FEED,
                            null
                        )
                    )
                }
            }
        }

        // bindItemView runs on every rebind, refreshing the tag and row click for the current
        // entry id.
        holder.binding.reactions.showReactions(reactions, entry.id.toLong())
        holder.bindItemView(entry.id, entry.inAppTagName)
    }

    private val postMenuListener = object : PostMenuView.Listener {
        override fun onCommentsClick() {
            listener.onFavoriteClick(entry.id)
        }

        override fun onFavoriteToggled(hasNewComments: Boolean) {
            listener.onEntryAction(
                EntryObject(
                    EntryKey(entry.id, entry.inAppTagName),
                    if (hasNewComments) Action.SCROLL_TO_NEW_COMMENT
                    else Action.SCROLL_TO_COMMENTS,
                    null
                )
            )
        }

        override fun onViewsClick() {
            listener.onShareClick(entry.id)
        }

        override fun onShareClick() {
            listener.onReportClick(entry.id)
        }

        override fun onMenuClick() {
            listener.onHideClick(entry.id)
        }
    }

    /**
     * Disables the adapter's own enabled state for this row; row clicks go through the holder's
     * onClick instead.
     */
    override fun isEnabled(): Boolean = false

    /**
     * The holder stores itself as the item view's plain tag and keeps the entry hash under a
     * separate keyed tag.
     */
    class ViewHolder(val binding: ListitemEntryFeedFooterBinding, private val listener: Listener) :
        RecyclerView.ViewHolder(binding.root), OsnovaRecyclerView.Clickable,
        PlayableAvatarViewHolder {

        /**
         * Stays null until bindItemView runs, so an earlier onClick does nothing.
         */
        private var entryClick: (() -> Unit)? = null

        override fun onClick() {
            entryClick?.invoke()
        }

        init {
            itemView.tag = this
        }

        override fun getPlayableView(): PlayableView? {
            return binding.popularComment.playableAvatarView
        }

        // The hash of the entry id is kept on the item view under a resource id key
        override fun getTag(): Int {
            // Precondition: bindItemView must have run first, since a missing tag cannot be cast
            // to Int.
            return itemView.getTag(R.id.tag_position) as Int
        }

        fun bindItemView(id: Int, repoTag: String) {
            // Objects.hash with one value gives 31 + id, for example id 5 stores 36.
            itemView.setTag(R.id.tag_position, Objects.hash(id))
            entryClick = { listener.onEntryAction(EntryObject(EntryKey(id, repoTag), Action.NONE, null)) }
        }
    }

    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean =
        holder.handlePayload<RecyclerView.ViewHolder>(payloads) {
            onChange<ChangedEntry> { holder: RecyclerView.ViewHolder, payload ->
                val viewHolder = holder as ViewHolder
                val (value) = payload as ChangedEntry
                // The new entry replaces this item's entry before rebinding, so later binds and
                // listener calls use it.
                entry = value
                updateWithChangedEntry(viewHolder)
                true
            }
        }

    /**
     * Only the entry is compared by equals; colors, mappers, flags and the listener are not
     * compared.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val item = newItem as EntryFeedFooterListItem
        if (entry != item.entry) {
            builder.add(PayloadResult.Change(ChangedEntry(item.entry)))
        }
        // Nothing differs: report the contents as equal
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    /**
     * Wraps the new entry so handlePayloads can destructure it and apply it.
     */
    data class ChangedEntry(val value: EntryPojoMini) : ChangedPayload
}
