/*
 * Shows an author's profile block as one list row, handing all drawing to the AuthorBlockView that
 * is the binding root. A full bind pushes the whole data and both listeners into that view.
 * Partial updates work as a pair. getChangePayload compares this item's data with a newer item and
 * packs each differing field into a Bundle under a fixed key. bindPayloads later reads that
 * Bundle, writes the values back into this item's data and refreshes only the matching parts of
 * the view. Because bindPayloads mutates the shared data object, later diffs against this item
 * compare with the newest values.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemAuthorAboutBinding
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.blocks.AuthorBlockView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class AuthorAboutListItem(
    private val data: AuthorBlockView.Data
) : OsnovaListItem {
    /**
     * Row type 5 in the adapter.
     */
    override fun getItemType(): Int = 5

    /**
     * Both listeners live outside the constructor, so equality and copy ignore them. They reach
     * the view only through bindViewHolder, so setting them later takes effect at the next full
     * bind.
     */
    private var listener: AuthorBlockView.Listener? = null
    private var markdownDelegateClickListener: OsnovaTextView.MarkdownDelegateClickListener? = null

    fun setListener(listener: AuthorBlockView.Listener?) {
        this.listener = listener
    }

    fun setMarkdownDelegateClickListener(
        markdownDelegateClickListener: OsnovaTextView.MarkdownDelegateClickListener?
    ) {
        this.markdownDelegateClickListener = markdownDelegateClickListener
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemAuthorAboutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.binding.root.apply {
            // Data is applied before the listeners are attached.
            setData(this@AuthorAboutListItem.data)
            setListener(this@AuthorAboutListItem.listener)
            setMarkdownDelegateClickListener(this@AuthorAboutListItem.markdownDelegateClickListener)
        }
    }

    override fun bindPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ): Boolean {
        val viewHolder = holder as ViewHolder
        // apply partial changes to views that exist
        if (payloads.isNotEmpty() && payloads.last() is Bundle) {
            val bundle = payloads.last() as Bundle
            val hasAvatar = bundle.containsKey(PAYLOAD_AVATAR)
            val hasType = bundle.containsKey(PAYLOAD_TYPE)
            val hasName = bundle.containsKey(PAYLOAD_NAME)
            val hasIsPlus = bundle.containsKey(PAYLOAD_IS_PLUS)
            val hasRating = bundle.containsKey(PAYLOAD_RATING)
            val hasIsSubscribed = bundle.containsKey(PAYLOAD_IS_SUBSCRIBED)
            val hasIsSubscribedNewPosts =
                bundle.containsKey(PAYLOAD_IS_SUBSCRIBED_NEW_POSTS)
            val hasDescription = bundle.containsKey(PAYLOAD_DESCRIPTION)
            if (hasAvatar) {
                // Presence is tested with containsKey rather than a null check, so a change to a
                // null avatar still reaches loadAvatar.
                data.avatar = bundle.getString(PAYLOAD_AVATAR)
                viewHolder.binding.root.loadAvatar(data.avatar)
            }
            // The type only updates data and redraws nothing itself. It is checked before rating
            // and description, so a Bundle carrying a new type and a new rating redraws the rating
            // with the new type.
            if (hasType) {
                data.type = bundle.getInt(PAYLOAD_TYPE)
            }
            if (hasName) {
                data.name = bundle.getString(PAYLOAD_NAME)
                viewHolder.binding.root.setNameText(data.name)
            }
            if (hasIsPlus) {
                data.isPlus = bundle.getBoolean(PAYLOAD_IS_PLUS)
                viewHolder.binding.root.setPlusBadgeVisible(data.isPlus)
            }
            if (hasRating) {
                data.rating = bundle.getLong(PAYLOAD_RATING)
                viewHolder.binding.root.updateRating(data.rating, data.type)
            }
            // A change to the main subscription is drawn without animation, while a change to
            // new-post subscription is animated. If both keys are present, setSubscribeState runs
            // twice and the animated call applies the final pair of values.
            if (hasIsSubscribed) {
                data.isSubscribed = bundle.getBoolean(PAYLOAD_IS_SUBSCRIBED)
                viewHolder.binding.root.setSubscribeState(
                    isSubscribed = data.isSubscribed,
                    isSubscribedToNewPosts = data.isSubscribedToNewPosts,
                    animate = false
                )
            }
            if (hasIsSubscribedNewPosts) {
                data.isSubscribedToNewPosts =
                    bundle.getBoolean(PAYLOAD_IS_SUBSCRIBED_NEW_POSTS)
                viewHolder.binding.root.setSubscribeState(
                    isSubscribed = data.isSubscribed,
                    isSubscribedToNewPosts = data.isSubscribedToNewPosts,
                    animate = true
                )
            }
            if (hasDescription) {
                data.description = bundle.getString(PAYLOAD_DESCRIPTION)
                viewHolder.binding.root.updateSummary(data.description, data.type)
            }
            // The type flag is left out, so a Bundle that holds only a type change returns false
            // even though data was updated.
            return hasAvatar ||
                    hasName || hasIsPlus || hasRating || hasIsSubscribed ||
                    hasIsSubscribedNewPosts || hasDescription
        }
        return super.bindPayloads(holder, position, payloads)
    }

    /**
     * The argument is the newer item, and every stored value is taken from it. An item of another
     * class, or identical data, yields an empty Bundle. For example, a rating going from 10 to 12
     * gives a Bundle holding only the rating key with 12L.
     */
    override fun getChangePayload(item: OsnovaListItem?): Bundle {
        val diff = Bundle()
        if (item is AuthorAboutListItem) {
            if (data.avatar != item.data.avatar) {
                diff.putString(PAYLOAD_AVATAR, item.data.avatar)
            }
            if (data.type != item.data.type) {
                // A Bundle int cannot hold null, so a null type is stored as -2. When bindPayloads
                // reads it back, data.type becomes -2 rather than null.
                diff.putInt(PAYLOAD_TYPE, item.data.type ?: -2)
            }
            if (data.name != item.data.name) {
                diff.putString(PAYLOAD_NAME, item.data.name)
            }
            if (data.isPlus != item.data.isPlus) {
                diff.putBoolean(PAYLOAD_IS_PLUS, item.data.isPlus)
            }
            if (data.rating != item.data.rating) {
                diff.putLong(PAYLOAD_RATING, item.data.rating)
            }
            if (data.isSubscribed != item.data.isSubscribed) {
                diff.putBoolean(PAYLOAD_IS_SUBSCRIBED, item.data.isSubscribed)
            }
            if (data.isSubscribedToNewPosts != item.data.isSubscribedToNewPosts) {
                diff.putBoolean(
                    PAYLOAD_IS_SUBSCRIBED_NEW_POSTS,
                    item.data.isSubscribedToNewPosts
                )
            }
            if (data.description != item.data.description) {
                diff.putString(PAYLOAD_DESCRIPTION, item.data.description)
            }
        }
        return diff
    }

    /**
     * As an inner class, each holder keeps a reference to the item that created it.
     */
    private inner class ViewHolder(val binding: ListitemAuthorAboutBinding) :
        BaseViewHolder(binding.root)

    companion object {
        // bundle keys for partial updates
        private const val PAYLOAD_AVATAR = "payload_avatar"
        private const val PAYLOAD_TYPE = "payload_type"
        private const val PAYLOAD_NAME = "payload_name"
        private const val PAYLOAD_IS_PLUS = "payload_is_plus"
        private const val PAYLOAD_RATING = "payload_rating"
        private const val PAYLOAD_IS_SUBSCRIBED = "payload_is_subscribed"
        private const val PAYLOAD_IS_SUBSCRIBED_NEW_POSTS = "payload_is_subscribed_new_posts"
        private const val PAYLOAD_DESCRIPTION = "payload_is_description"
    }
}
