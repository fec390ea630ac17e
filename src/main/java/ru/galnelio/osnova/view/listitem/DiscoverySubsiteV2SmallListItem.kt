/*
 * Binds one subsite row in a RecyclerView list: the item holds the row's state, builds a
 * ViewHolder from the inflated binding and fills it in onBind. When an old item is compared with a
 * new one, getChangePayloads emits typed payloads and handlePayloads routes each payload to a
 * small update method, so only the affected widgets are touched; ChangedContent instead runs a
 * full onBind. User actions go out through Listener with a callback, and the callback writes the
 * result back into this item's mutable flags and refreshes the holder.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.ListitemDiscoverySubsiteSmallBinding
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.view.widget.SwipeRevealLayout
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * The var flags are changed in place by listener callbacks, so getChangePayloads compares whatever
 * the last callback stored on this item with the new item's values.
 */
data class DiscoverySubsiteV2SmallListItem(
    private val id: Int,
    private val tag: String,
    private val name: String?,
    private val avatar: String?,
    private var isSubscribed: Boolean,
    private var isFavorited: Boolean = false,
    private var isSubscribedToNewPosts: Boolean = false,
    private val isInHorizontalScroll: Boolean = false,
    private val isSubscribeButtonEnabled: Boolean = true,
    private val isSelectEnabled: Boolean = false,
    private var isSelected: Boolean = false,
    private var isSettingsEnabled: Boolean = false,
    private val listener: Listener,
    private val auth: Auth
) : ListItem {
    /**
     * Each payload carries the new value, so its handler can apply it without reading the new
     * item.
     */
    data class ChangedIsSelected(val value: Boolean) : ChangedPayload
    data class ChangedIsFavorite(val value: Boolean) : ChangedPayload
    data class ChangedIsSubscribedToNewPosts(val value: Boolean) : ChangedPayload
    /**
     * Carries no value; its handler rebinds the whole row from this item's fields.
     */
    object ChangedContent : ChangedPayload

    /**
     * Each method that takes a callback expects it to be invoked with the resulting state, and the
     * row shows whatever value the callback receives, whether or not it matches the requested one.
     */
    interface Listener {
        fun onSelectToggle(id: Int, selected: Boolean)
        fun onItemClick(id: Int)
        fun onFavoriteClick(id: Int, enabled: Boolean, callback: (Boolean) -> Unit)
        fun onNewPostsClick(id: Int, enabled: Boolean, callback: (Boolean) -> Unit)
        fun onSubscribeClick(id: Int, tag: String, subscribe: Boolean, callback: (Boolean) -> Unit)
    }

    /**
     * subscribeVisible only sets the initial visibility; onBind later overwrites it from
     * isSubscribeButtonEnabled and the current subsite.
     */
    class ViewHolder(
        val binding: ListitemDiscoverySubsiteSmallBinding,
        subscribeVisible: Boolean = true,
        isHorizontalList: Boolean
    ) : BaseViewHolder(binding.root), SwipeRevealLayout.SwipeRevealLayoutViewHolder {
        init {
            // Only horizontal padding changes, and top and bottom are kept from the layout:
            // horizontal lists get 8 dp on each side, other lists get 15 dp at the start and 24 dp
            // at the end.
            binding.contentContainer.setPadding(
                if (isHorizontalList) PADDING_START_HORIZONTAL_LIST.dp(context) else PADDING_START_DEFAULT.dp(context),
                binding.contentContainer.paddingTop,
                if (isHorizontalList) PADDING_END_HORIZONTAL_LIST.dp(context) else PADDING_END_DEFAULT.dp(context),
                binding.contentContainer.paddingBottom
            )
            binding.subscribeButton.visibility = if(subscribeVisible) View.VISIBLE else View.GONE
        }

        override val swipeRevelLayout: SwipeRevealLayout
            get() = binding.swipeRevealLayout

        /**
         * An action that is on is tinted with the primary button color and one that is off with
         * the primary text color; the new-posts icon is also turned 30 degrees while that
         * subscription is on.
         */
        fun setActions(isFavorited: Boolean, isSubscribedToNewPosts: Boolean) {
            binding.actionButton1.drawable.setTint(ContextCompat.getColor(context,
                if (isFavorited)
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                else
                    R.color.osnova_theme_skins_TextPrimaryDefault
            ))
            // Stores the current flag on the button as its view tag.
            binding.actionButton1.tag = isFavorited

            binding.actionButton2Icon.drawable.setTint(ContextCompat.getColor(context,
                if (!isSubscribedToNewPosts)
                    R.color.osnova_theme_skins_TextPrimaryDefault
                else
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
            ))
            binding.actionButton2Icon.rotation = if (isSubscribedToNewPosts) 30f else 0f
            binding.actionButton2.tag = isSubscribedToNewPosts
        }

        /**
         * The same enabled flag also gates the pin and bell indicator icons.
         */
        fun setSettingsEnabled(enabled: Boolean, isFavorited: Boolean, isSubscribedToNewPosts: Boolean) {
            // Swiping to the settings actions is locked while settings are disabled
            if (binding.swipeRevealLayout.isDragLocked() == enabled) {
                binding.swipeRevealLayout.setLockDrag(!enabled)
            }

            // Each indicator icon shows only when settings are enabled and its own flag is on.
            binding.infoIconPin.visibility = if (enabled && isFavorited) View.VISIBLE else View.GONE
            binding.infoIconBell.visibility = if (enabled && isSubscribedToNewPosts) View.VISIBLE else View.GONE
        }

        /**
         * The flags are captured when this is called, so a click uses those values until a later
         * bind sets the listener again; a null listener makes clicks do nothing.
         */
        fun setRootClickListener(id: Int, isSelectEnabled: Boolean, isSelected: Boolean, listener: Listener?) {
            binding.contentContainer.setOnClickListener {
                listener ?: return@setOnClickListener
                when {
                    !isSelectEnabled -> {
                        listener.onItemClick(id)
                    }

                    else -> {
                        // Sends the inverse of the captured selection without changing any state
                        // here; the new selection reaches the row through a new item and a
                        // ChangedIsSelected payload.
                        listener.onSelectToggle(id, !isSelected)
                    }
                }
            }
        }

        /**
         * Only the check mark changes, and unlike onBind this does not consult isSelectEnabled.
         */
        fun toggleSelected(isSelected: Boolean) {
            binding.check.visibility = if (isSelected) View.VISIBLE else View.GONE
        }

        fun updateSubscribe(isSubscribed: Boolean) {
            binding.subscribeButton.setSubsiteState(isSubscribed)
        }

        companion object {
            const val PADDING_START_HORIZONTAL_LIST = 8
            const val PADDING_END_HORIZONTAL_LIST = 8
            const val PADDING_START_DEFAULT = 15
            const val PADDING_END_DEFAULT = 24
        }
    }

    /**
     * In a horizontal scroll the row width is the parent's measured width minus app_margin; for
     * example, a 1080 px parent with a 48 px margin gives a 1032 px row.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemDiscoverySubsiteSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (isInHorizontalScroll) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = parent.measuredWidth - parent.resources.getDimension(R.dimen.app_margin).toInt()
            }
        }
        // The subscribe button always starts visible here, and onBind decides its final
        // visibility.
        return ViewHolder(binding, true, isInHorizontalScroll)
    }

    /**
     * The holder is cast to ViewHolder, so it must have been created by this item type; each
     * payload class is mapped to its update method.
     */
    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean {
        return handlePayloadResults(holder as ViewHolder, payloads) {
            changeHandlers += ChangedIsSelected::class to PayloadResultHandler.ChangeHandler(this@DiscoverySubsiteV2SmallListItem::updateWithChangedIsSelected)
            changeHandlers += ChangedIsFavorite::class to PayloadResultHandler.ChangeHandler(this@DiscoverySubsiteV2SmallListItem::updateWithChangedIsFavorite)
            changeHandlers += ChangedIsSubscribedToNewPosts::class to PayloadResultHandler.ChangeHandler(this@DiscoverySubsiteV2SmallListItem::updateWithChangedIsSubscribedToNewPosts)
            changeHandlers += ChangedContent::class to PayloadResultHandler.ChangeHandler(this@DiscoverySubsiteV2SmallListItem::updateWithChangedContent)
            // This block rewires the click listeners so that their lambdas read and write this
            // item's flags.
            onBind { holder ->
                holder.setRootClickListener(id, isSelectEnabled, isSelected, listener)
                holder.binding.actionButton1.setOnClickListener {
                    listener.onFavoriteClick(id, !isFavorited) { enabled ->
                        isFavorited = enabled
                        holder.setActions(isFavorited, isSubscribedToNewPosts)
                        holder.setSettingsEnabled(isSettingsEnabled, isFavorited, isSubscribedToNewPosts)
                        // The revealed actions are closed 200 ms after the icons have been
                        // updated.
                        holder.itemView.postDelayed({ holder.binding.swipeRevealLayout.close(true) }, 200)
                    }
                }
                holder.binding.actionButton2.setOnClickListener {
                    listener.onNewPostsClick(id, !isSubscribedToNewPosts) { enabled ->
                        isSubscribedToNewPosts = enabled
                        holder.setActions(isFavorited, isSubscribedToNewPosts)
                        holder.setSettingsEnabled(isSettingsEnabled, isFavorited, isSubscribedToNewPosts)
                        holder.itemView.postDelayed({ holder.binding.swipeRevealLayout.close(true) }, 200)
                    }
                }
            }
        }
    }

    /**
     * A full bind: it sets every widget from this item's fields and replaces all the click
     * listeners.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        val binding = (holder as ViewHolder).binding

        binding.title.text = name
        holder.updateSubscribe(isSubscribed)

        // Local files are loaded from disk, everything else as a URL
        val picasso = Picasso.get()
                .run {
                    // Paths starting with /data/ are loaded as local files; a null or empty avatar
                    // is replaced with a fixed URL string, so Picasso always gets a non-null
                    // request.
                    if (avatar?.startsWith("/data/") == true) {
                        load(File(avatar))
                    } else {
                        load(avatar?.takeIf { it.isNotEmpty() } ?: "http://null")
                    }
                }

        // The avatar is resized to AVATAR_SIZE dp converted to pixels (for example, 36 dp at
        // density 3 gives 108 px) and center-cropped; the placeholder is shown while loading and
        // again on error.
        picasso
            .resize(AVATAR_SIZE.dp(context), AVATAR_SIZE.dp(context))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_rectangle_placeholder)
            .error(R.drawable.osnova_common_rectangle_placeholder)
            .into(binding.avatarImage)

        binding.check.visibility = if (isSelectEnabled && isSelected) View.VISIBLE else View.GONE
        // The button is hidden when it is disabled or when the row is the logged-in user's own
        // subsite; a null current subsite never equals id, so the button stays visible in that
        // case.
        binding.subscribeButton.visibility = if (isSubscribeButtonEnabled && id != auth.currentSubsite()?.id) View.VISIBLE else View.GONE
        binding.subscribeButton.setOnClickListener {
            // Requests the inverse of the current subscription; the callback stores the result on
            // this item and redraws the button.
            listener.onSubscribeClick(id, tag, !isSubscribed) {
                isSubscribed = it
                holder.updateSubscribe(it)
            }
        }
        binding.actionButton1.setOnClickListener {
            listener.onFavoriteClick(id, !isFavorited) { enabled ->
                isFavorited = enabled
                holder.setActions(isFavorited, isSubscribedToNewPosts)
                holder.setSettingsEnabled(isSettingsEnabled, isFavorited, isSubscribedToNewPosts)
                holder.itemView.postDelayed({ holder.binding.swipeRevealLayout.close(true) }, 200)
            }
        }
        binding.actionButton2.setOnClickListener {
            listener.onNewPostsClick(id, !isSubscribedToNewPosts) { enabled ->
                isSubscribedToNewPosts = enabled
                holder.setActions(isFavorited, isSubscribedToNewPosts)
                holder.setSettingsEnabled(isSettingsEnabled, isFavorited, isSubscribedToNewPosts)
                holder.itemView.postDelayed({ holder.binding.swipeRevealLayout.close(true) }, 200)
            }
        }
        // These calls run last so the action tints, the swipe lock, the indicator icons and the
        // row click all reflect the final flags.
        holder.setActions(isFavorited, isSubscribedToNewPosts)
        holder.setSettingsEnabled(isSettingsEnabled, isFavorited, isSubscribedToNewPosts)
        holder.setRootClickListener(id, isSelectEnabled, isSelected, listener)
    }

    /**
     * newItem is cast to this type, so it must be one. Each flag that differs adds its own
     * payload; for example, if only isFavorited differs (false to true), the result is a single
     * ChangedIsFavorite(true). When nothing differs, only IsContentEquals is returned.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        newItem as DiscoverySubsiteV2SmallListItem
        if (isSelected != newItem.isSelected) builder.add(PayloadResult.Change(ChangedIsSelected(newItem.isSelected)))
        if (isFavorited != newItem.isFavorited) builder.add(PayloadResult.Change(ChangedIsFavorite(newItem.isFavorited)))
        if (isSubscribedToNewPosts != newItem.isSubscribedToNewPosts) builder.add(PayloadResult.Change(ChangedIsSubscribedToNewPosts(newItem.isSubscribedToNewPosts)))
        if (name != newItem.name || avatar != newItem.avatar || isSubscribed != newItem.isSubscribed || isSettingsEnabled != newItem.isSettingsEnabled) builder.add(PayloadResult.Change(ChangedContent))
        // Items that differ only in name, avatar, isSubscribed or isSettingsEnabled are rebound
        // in full.
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    /**
     * For the "Name" tag, the filter is a case-insensitive substring match on the name; a
     * non-String value or a null name gives null, which falls back to the superclass filter.
     */
    override fun filter(filterTag: String, value: Any?): Boolean = when (filterTag) {
        "Name" -> (value as? String)?.let { name?.contains(it, true) }
        else -> super.filter(filterTag, value)
    } ?: super.filter(filterTag, value)

    /**
     * isInHorizontalScroll is part of the uid, so the same subsite gets different uids in
     * horizontal and vertical lists.
     */
    override val uid: AdapterUid get() = AdapterUid(-2017179100, 0, id.toLong(), isInHorizontalScroll.hashCode().toLong())

    /**
     * Runs a full rebind, which also resets every listener and every flag-driven widget.
     */
    private fun updateWithChangedContent(holder: ViewHolder, payload: ChangedPayload): Boolean {
        onBind(holder)
        return true
    }

    /**
     * Updates only the check-mark visibility from the payload value.
     */
    private fun updateWithChangedIsSelected(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedIsSelected
        holder.toggleSelected(payload.value)
        return true
    }

    /**
     * Combines the payload's favorite value with this item's own isSubscribedToNewPosts and
     * isSettingsEnabled.
     */
    private fun updateWithChangedIsFavorite(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedIsFavorite
        holder.setActions(payload.value, isSubscribedToNewPosts)
        holder.setSettingsEnabled(isSettingsEnabled, payload.value, isSubscribedToNewPosts)
        return true
    }

    /**
     * Combines the payload's new-posts value with this item's own isFavorited and
     * isSettingsEnabled.
     */
    private fun updateWithChangedIsSubscribedToNewPosts(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as ChangedIsSubscribedToNewPosts
        holder.setActions(isFavorited, payload.value)
        holder.setSettingsEnabled(isSettingsEnabled, isFavorited, payload.value)
        return true
    }

    companion object {
        /**
         * Avatar width and height in dp, converted to pixels in onBind.
         */
        private const val AVATAR_SIZE = 36
    }
}
