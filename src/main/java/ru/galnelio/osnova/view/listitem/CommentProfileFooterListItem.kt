/*
 * Binds the footer row under a profile comment. The row shows the comment's reactions, with a
 * donation reaction added, and sends reply, reaction, donate and comment taps to a Listener. In
 * onBind, data flows from the comment's reaction counters through ReactionUiMapper and
 * addDonatedReaction into the footer view. onBind also hands the footer view this item's callback
 * object and gives the ViewHolder its click lambda and id tag. Both are rebound on each bind, so a
 * recycled holder acts for the item it currently shows.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.feature_reaction.ktx.addDonatedReaction
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemCommentProfileFooterBinding
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.view.listitem.comment.view.CommentFooterView
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

data class CommentProfileFooterListItem(
    val comment: CommentProfilePojo,
    val reactionUiMapper: ReactionUiMapper,
    val listener: Listener?
) : ListItem, CommentProfileSectionListItem {

    override fun isEnabled(): Boolean
        = false

    override val uid: AdapterUid
        get() = AdapterUid(362242442, 4, comment.commentId, 0L)

    /**
     * The checks run in order, and the first difference adds a single CalculateImpossible. The
     * three compared fields are the constructor fields that the data class equality also uses.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> = newItem.createPayloadBuilder {
        newItem as CommentProfileFooterListItem
        when {
            comment != newItem.comment -> add(PayloadResult.CalculateImpossible)
            reactionUiMapper != newItem.reactionUiMapper -> add(PayloadResult.CalculateImpossible)
            listener != newItem.listener -> add(PayloadResult.CalculateImpossible)
            else -> add(PayloadResult.IsContentEquals)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_comment_profile_footer, parent, false)
        val binding = ListitemCommentProfileFooterBinding.bind(root)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        holder.binding.footerView.let { footerView ->
            // ################### <Footer donation support> ############################
            val initReactionUiList = reactionUiMapper.run {
                // The reaction counters go through the mapper first. addDonatedReaction then adds
                // the donation entry, treating a missing donation as amount 0 and not selected,
                // and passing forceShow true only when the author has donations enabled.
                convertAll(comment.reactionCounter)
            }

            val reactionsList = initReactionUiList.addDonatedReaction(
                donatedCount = comment.donation?.amount.orZero(),
                isDonatedSelected = comment.donation?.isDonated.orFalse(),
                forceShow = comment.author?.isDonationsEnabled.orFalse()
            )

            footerView.binding.reactions.showReactions(ImmutableList(reactionsList), comment.commentId)
            // ################### </Footer donation support> ###########################

            footerView.listener = footerViewListener

            // The tag is set only for a non-null, non-zero entry id; otherwise any tag from an
            // earlier binding stays.
            holder.setItemTag(comment.entryId, comment.commentId)

            holder.updateClickListener(onFooterClick)
        }
    }

    /**
     * Mixes the same three fields as the data class equals, so equal items hash alike; for
     * example, comment hash 1, mapper hash 2 and a null listener give (31*1+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = comment.hashCode()
        result = 31 * result + reactionUiMapper.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    /**
     * A null entry id is sent as 0. The row tap, the comment click and the reactions long click
     * all share this one lambda.
     */
    private val onFooterClick: () -> Unit = {
        listener?.onClick(
            entryId = comment.entryId.orZero(),
            commentId = comment.commentId
        )
    }

    /**
     * Built once per item, this object maps footer callbacks to the Listener: reply goes to
     * onAuthorClick with the author id (0 when null), and more goes to onCommentDonate.
     */
    private val footerViewListener = object : CommentFooterView.Listener {

        override fun onReplyClick() {
            listener?.onAuthorClick(
                authorId = comment.authorId.orZero(),
                commentId = comment.commentId
            )
        }

        override fun onReactionClick(reactionId: Int) {
            listener?.onReactionClick(reactionId, comment.commentId)
        }

        override fun onMoreClick() {
            listener?.onCommentDonate(comment.commentId)
        }

        override fun onCommentClick() =
            onFooterClick()

        // The touch point is ignored, so a long press on the reactions acts like a tap on the
        // comment.
        override fun onReactionsLongClick(touchPoint: Point) =
            onFooterClick()
    }

    class ViewHolder(val binding: ListitemCommentProfileFooterBinding) :
        RecyclerView.ViewHolder(binding.root),
        OsnovaRecyclerView.Clickable {

        /**
         * This is a no-op until updateClickListener runs in onBind, so clicks before the first
         * bind do nothing.
         */
        private var onCommentClicked: (() -> Unit) = {
        }

        init {
            itemView.tag = this
            // Row taps and onClick both run whichever lambda is current, so rebinding swaps the
            // action without a new click listener.
            binding.root.setOnClickListener {
                onCommentClicked()
            }
        }

        override fun getTag(): Int
            = itemView.getTag(R.id.itemUiId_helperInt) as Int

        override fun onClick() {
            onCommentClicked.invoke()
        }

        fun setItemTag(entryId: Int?, commentId: Long) {
            if (entryId != null && entryId != 0) {
                itemView.setTag(R.id.itemUiId_helperInt, Objects.hash(entryId, commentId))
            }
        }

        fun updateClickListener(onCommentClicked: () -> Unit) {
            this.onCommentClicked = onCommentClicked
        }

    }

    interface Listener {
        fun onClick(entryId: Int, commentId: Long)
        fun onReactionClick(reactionId: Int, commentId: Long)
        fun onAuthorClick(authorId: Int, commentId: Long)
        fun onCommentDonate(commentId: Long)
    }
}
