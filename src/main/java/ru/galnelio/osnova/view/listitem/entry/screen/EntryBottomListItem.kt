/*
 * Renders the bottom strip of an entry screen (post menu, reactions and repost counter) as a
 * RecyclerView row, and lets the list differ update parts of it in place. getChangePayloads
 * compares the old and new Data and emits one typed payload per changed part, or asks for a full
 * rebind when comments or favourites differ. handlePayloads then routes each payload type to an
 * update method that rebinds only that widget. onBind does the full bind and also wires the
 * listeners, which the payload paths never touch, so listeners set at the last full bind stay in
 * place after partial updates.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayload
import ru.galnelio.feature_post.ui.component.RepostCountState
import ru.galnelio.feature_reaction.model.ReactionCallbacks
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.osnova.databinding.ListitemEntryBottomBinding
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class EntryBottomListItem(val data: Data) : ListItem {

    /**
     * Holds everything one row shows plus the callbacks it forwards to; as a data class its
     * equality also covers both listeners, which getChangePayloads ignores.
     */
    data class Data(
        val contentId: Int,
        val reactionList: List<ReactionUi>,
        val postMenuData: PostMenuView.Data,
        val repostCountState: RepostCountState?,
        val postMenuListener: PostMenuView.Listener,
        val listener: Listener
    )

    /**
     * Receives the row's user actions; onBind connects the reaction callbacks and the repost
     * counter click to these methods.
     */
    interface Listener {
        fun onDonationReactionClicked()

        fun onDonationReactionLongClicked()

        fun onReactionClicked(reaction: Any)

        fun onRepostCountClicked()
    }

    class ViewHolder(val binding: ListitemEntryBottomBinding) : BaseViewHolder(binding.root)

    /**
     * The middle value comes from the hash of the content id only, so a change to any other field
     * keeps the same value.
     */
    override val uid: AdapterUid get() = AdapterUid(-67L, Objects.hash(data.contentId, -67).toLong(), 183785573)

    /**
     * The new item is cast to this type, so newItem must be an EntryBottomListItem. Example: if
     * only the view count goes from 10 to 12, the result is a single ChangedViewCounters(12,
     * onlineCount); if favourites also differ, CalculateImpossible is added beside it.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val new = (newItem as EntryBottomListItem).data

        val currentPM = data.postMenuData
        val newPM = new.postMenuData
        /**
         * A change in either counter sends both new values together, because the update rebinds
         * the views block as a whole.
         */
        if (currentPM.views.count != newPM.views.count || currentPM.views.onlineCount != newPM.views.onlineCount) {
            builder.add(PayloadResult.Change(ChangedViewCounters(newPM.views.count, newPM.views.onlineCount)))
        }
        /**
         * Uses list equality of ReactionUi, so any change in order or in any item sends the whole
         * new list for a full reactions redraw.
         */
        if (data.reactionList != new.reactionList) {
            builder.add(PayloadResult.Change(ChangedReactionCounters(new.reactionList)))
        }
        if (currentPM.gift.isAvailable != newPM.gift.isAvailable) {
            builder.add(PayloadResult.Change(ChangedGiftButtonState(newPM.gift.isAvailable)))
        }
        if (data.repostCountState != new.repostCountState) {
            builder.add(PayloadResult.Change(ChangedRepostCountState(new.repostCountState)))
        }
        // Comments and favourites have no payload: a change there rebinds the whole row.
        if (currentPM.comments != newPM.comments || currentPM.favorites != newPM.favorites) {
            builder.add(PayloadResult.CalculateImpossible)
        }
        /**
         * Items differing only in their listeners are reported as equal content.
         */
        if (builder.results.isEmpty()) builder.add(PayloadResult.IsContentEquals)
        return builder.results
    }

    data class ChangedViewCounters(val viewsCount: Int, val onlineCount: Int?) : ChangedPayload

    data class ChangedReactionCounters(val reactions: List<ReactionUi>) : ChangedPayload

    data class ChangedGiftButtonState(val isAvailable: Boolean) : ChangedPayload

    data class ChangedRepostCountState(val repostCountState: RepostCountState?) : ChangedPayload

    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean =
        holder.handlePayload<RecyclerView.ViewHolder>(payloads) {
            // Each payload class is paired with the update method that handles it; all four update
            // methods return true once they have applied their change.
            onChange<ChangedViewCounters>(::updateWithChangedViewCount)
            onChange<ChangedReactionCounters>(::updateWithChangedReactionCounters)
            onChange<ChangedGiftButtonState>(::updateWithChangedGiftButtonState)
            onChange<ChangedRepostCountState>(::updateWithChangedRepostCountState)
        }

    /**
     * Rebinds the whole post menu from this item's postMenuData, replacing only the views block
     * with the payload's counters.
     */
    private fun updateWithChangedViewCount(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedViewCounters
        holder.binding.postMenu.bindData(
            data.postMenuData.copy(
                views = PostMenuView.Data.Views(
                    count = payload.viewsCount,
                    onlineCount = payload.onlineCount ?: 0
                )
            )
        )
        return true
    }

    private fun updateWithChangedReactionCounters(holder: ViewHolder, payload: ChangedPayload): Boolean {
        holder.binding.reactions.showReactions(
            reactions = (payload as ChangedReactionCounters).reactions,
            contentId = data.contentId.toLong()
        )
        return true
    }

    /**
     * Uses the same approach as the view count update, replacing only the gift block of
     * postMenuData.
     */
    private fun updateWithChangedGiftButtonState(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedGiftButtonState
        holder.binding.postMenu.bindData(
            data.postMenuData.copy(
                gift = PostMenuView.Data.Gift(payload.isAvailable)
            )
        )
        return true
    }

    private fun updateWithChangedRepostCountState(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedRepostCountState
        // Visibility follows the payload's state, so a null state hides the counter.
        holder.binding.repostCount.isVisible = payload.repostCountState != null
        data.repostCountState?.let(holder.binding.repostCount::setContent)
        return true
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ListitemEntryBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Does the full bind: it draws every widget first, then attaches the listeners.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) = with(holder as ViewHolder) {
        binding.postMenu.bindData(data.postMenuData)
        binding.reactions.showReactions(
            reactions = data.reactionList,
            contentId = data.contentId.toLong()
        )

        binding.repostCount.isVisible = data.repostCountState != null
        data.repostCountState?.let(binding.repostCount::setContent)

        binding.postMenu.listener = data.postMenuListener
        // Reaction clicks are forwarded to Listener through a lambda, while the donation callbacks
        // are method references bound to this item's listener.
        binding.reactions.callbacks = ReactionCallbacks(
            onReactionClicked = { reaction -> data.listener.onReactionClicked(reaction) },
            onDonationClicked = data.listener::onDonationReactionClicked,
            onDonationLongClicked = data.listener::onDonationReactionLongClicked
        )
        binding.repostCount.setOnClickListener { data.listener.onRepostCountClicked() }
    }

    /**
     * Reports the row as not enabled, so user input reaches this code only through the child
     * listeners set in onBind.
     */
    override fun isEnabled(): Boolean = false

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
