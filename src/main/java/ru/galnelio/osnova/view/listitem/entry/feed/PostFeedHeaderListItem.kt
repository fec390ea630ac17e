/*
 * Renders the header row of a feed post inside a RecyclerView and keeps it current through partial
 * updates. The item holds a fixed snapshot of post, subsite, author, badge and audio data.
 * createViewHolder inflates the layout, and onBind turns the snapshot into a PostHeaderView.Data
 * plus two listeners, which the nested ViewHolder hands to the root header view. When the differ
 * compares an old item with a new one, getChangePayloads emits small payload objects for the
 * changed field groups, and handlePayloads routes each payload type to an updater that touches
 * only the affected views. Taps on the header flow back through postHeaderViewListener to the
 * Listener supplied by the screen.
 */
package ru.galnelio.osnova.view.listitem.entry.feed

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayload
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_avatar.player.PlayableAvatarViewHolder
import ru.galnelio.feature_avatar.player.PlayableView
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.ui.component.DatesMenuState
import ru.galnelio.feature_post.view.PostHeaderView
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemPostFeedHeaderBinding
import ru.galnelio.osnova.ext.models.EntryHeaderAdditionalTextState
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * Every property is fixed at construction, so a changed post is a new instance that the differ
 * compares with the old one through getChangePayloads and equals. Outside equality, hashing and
 * toString, shouldAnimateBadgeChanging is read only from the new item when a badge payload is
 * built, and contentName only when audio playback starts.
 */
class PostFeedHeaderListItem(
    val contentId: Int,
    val subsiteId: Int,
    val authorSubsiteId: Int,
    private val shouldAnimateBadgeChanging: Boolean,

    private val entryHeaderAdditionalTextState: EntryHeaderAdditionalTextState,
    private val isSubscribed: Boolean,
    private val isSubscribedToNewPosts: Boolean = false,
    private val isSubscribeButtonAvailable: Boolean = false,
    private val avatarProvider: AvatarProvider,
    private val subsiteAvatarUuid: String?,
    private val subsiteAvatarType: String?,
    private val contentName: String? = null,
    private val isAnimatedAvatarAvailable: Boolean?,
    private val subsiteName: String?,
    private val time: Long,
    private val modifiedDate: Long,

    private val authorSubsiteName: String,
    private val authorSubsiteBadgeId: String?,
    private val authorAvatarUuid: String?,
    private val authorAvatarType: String?,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,

    private val isAudioAvailable: Boolean,
    private val postPlayerControls: PostPlayerControls? = null,
    private val audioUrl: String?,
    private val hasSummaryContent: Boolean,
    private val isFromTelegramChannel: Boolean,
    private val listener: Listener
) : ListItem {
    //region Listener

    interface Listener {
        /**
         * Receives the point of the touch that asked for the post menu, passed on unchanged from
         * onMenuRequested.
         */
        fun onContentTouch(id: Int, point: Point)
        /**
         * Called from the holder's onClick with the content id captured at the last bind.
         */
        fun onContentContainerClick(id: Int)
        fun onContentHeaderClick(id: Int)
        fun onContentVote(id: Int)
        /**
         * Receives the author's id or the subsite's id depending on which part of the header was
         * tapped; the menu button also lands here with the author's id.
         */
        fun onSubsiteClick(id: Int)
        fun onAuthorSubsiteBadgeClick(badgeId: String)
        /**
         * This item only ever calls it with true, when the subscribe button is tapped.
         */
        fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean)
        /**
         * Queried synchronously on every playback permission check; its answer for the author's
         * subsite becomes isPlaybackAllowed.
         */
        fun isSubscribed(subsiteId: Int) : Boolean
        /**
         * Empty by default, so implementations may skip the case where the listen button is
         * pressed on a post with a null or empty audio URL.
         */
        fun onAudioUnavailable() {}
    }

    //endregion

    //region Overriding properties

    override val uid: AdapterUid
        get() = AdapterUid(360122922, 4, contentId.toLong(), 0L)

    //endregion

    //region Diffing

    class ViewHolder(
        val binding: ListitemPostFeedHeaderBinding
    ) : BaseViewHolder(binding.root), OsnovaRecyclerView.Clickable, PlayableAvatarViewHolder {
        // Delegates to the header view, so the avatar player finds the playable avatar inside this
        // row.
        override fun getPlayableView(): PlayableView? = binding.root.getPlayableAvatarView()

        // Filled by setupPostHeaderContainerListener; while it is still null, onClick does
        // nothing.
        private var postClick: (() -> Unit)? = null

        init {
            // Makes the holder reachable from its itemView through the plain tag; the keyed
            // postHeaderTagId slot read by getTag is a separate slot.
            itemView.tag = this
        }

        fun setupPostHeader(
            data: PostHeaderView.Data,
            contentId: Int
        ) {
            // Objects.hash with one argument returns 31 plus that argument's hash, so contentId 5
            // is stored as 36. getTag reads this value back.
            itemView.setTag(R.id.postHeaderTagId, Objects.hash(contentId))
            binding.root.setup(data)
        }

        fun setupPostHeaderListener(listener: PostHeaderView.Listener) {
            binding.root.setListener(listener)
        }

        fun setupPostHeaderContainerListener(
            contentId: Int,
            listener: Listener
        ) {
            // The lambda captures the contentId and listener of the current bind, so a recycled
            // holder reports the post it now shows rather than an earlier one.
            postClick = {
                listener.onContentContainerClick(contentId)
            }
        }

        fun updateSubscriptionState(
            isSubscribed: Boolean,
            isSubscribedToNewPosts: Boolean,
            isAudioAvailable: Boolean,
            hasSummaryContent: Boolean
        ) {
            // Arguments are positional, with hasSummaryContent ahead of isAudioAvailable, the
            // reverse of this method's parameter list, and the fifth argument is always true; keep
            // that order in mind when editing either side.
            binding.root.setSubscriptionState(
                isSubscribed,
                isSubscribedToNewPosts,
                hasSummaryContent,
                isAudioAvailable,
                true
            )
        }

        fun updateSubscriptionButtonAvailability(isAvailable: Boolean) {
            // Reaches into the header's own binding; isVisible false makes the button GONE.
            binding.root.binding.subscribeButton.isVisible = isAvailable
        }

        fun updateAuthorSubsiteBadge(badgeUrl: String?, shouldAnimate: Boolean) {
            binding.root.setAuthorBadge(badgeUrl, shouldAnimate)
        }

        override fun onClick() {
            postClick?.invoke()
        }

        // The cast fails if the postHeaderTagId slot was never filled, so this depends on
        // setupPostHeader having run for this holder.
        override fun getTag(): Int = itemView.getTag(R.id.postHeaderTagId) as Int
    }

    /**
     * Carries all four new values together, so a change to any one of them refreshes the
     * subscription and listen state in a single call.
     */
    data class IsSubscriptionStateChangedPayload(
        val isSubscribed: Boolean,
        val isSubscribedToNewPosts: Boolean,
        val isAudioAvailable: Boolean,
        val hasSummaryContent: Boolean
    ) : ChangedPayload

    data class IsAuthorSubsiteNameChangedPayload(
        val name: String
    ) : ChangedPayload

    data class IsAuthorSubsiteAvatarChangedPayload(
        val avatar: Avatar?
    ) : ChangedPayload

    data class IsSubscribeButtonAvailabilityChangedPayload(
        val isAvailable: Boolean
    ) : ChangedPayload

    /**
     * Holds the badge id rather than a URL; it is resolved through the memory cache only when the
     * payload is applied, and the animation flag comes from the new item.
     */
    data class IsAuthorSubsiteBadgeChangedPayload(
        val newBadgeId: String?,
        val shouldAnimateBadgeChanging: Boolean
    ) : ChangedPayload

    private fun updateAuthorSubsiteName(holder: ViewHolder, payload: ChangedPayload): Boolean {
        // The cast holds because handlePayloads maps this updater to this payload type alone. Like
        // every updater here, it returns true whatever it did.
        payload as IsAuthorSubsiteNameChangedPayload

        // Writes the name straight into the header's text view without a full setup call.
        holder.binding.root.binding.authorName.text = payload.name
        return true
    }

    private fun updateAuthorSubsiteBadge(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as IsAuthorSubsiteBadgeChangedPayload

        // A null badge id gives a null URL, which is passed on as is.
        holder.updateAuthorSubsiteBadge(
            payload.newBadgeId?.let { badgeAssetMemoryCache.getAssetUrl(it) },
            payload.shouldAnimateBadgeChanging
        )
        return true
    }

    private fun updateAuthorSubsiteAvatar(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as IsAuthorSubsiteAvatarChangedPayload

        // A null avatar, produced by getChangePayloads when the new item has no author avatar
        // uuid, leaves the previous image in place.
        if (payload.avatar != null) {
            holder.binding.root.binding.authorAvatar.setAvatar(payload.avatar)
        }

        return true
    }

    private fun updateSubscriptionButtonAvailability(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as IsSubscribeButtonAvailabilityChangedPayload

        // Only a true value reaches the holder; with false the view is left as it is.
        if (payload.isAvailable) {
            holder.updateSubscriptionButtonAvailability(true)
        }

        return true
    }

    private fun updateSubscriptionState(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as IsSubscriptionStateChangedPayload

        holder.updateSubscriptionState(
            isSubscribed = payload.isSubscribed,
            isSubscribedToNewPosts = payload.isSubscribedToNewPosts,
            isAudioAvailable = payload.isAudioAvailable,
            hasSummaryContent = payload.hasSummaryContent
        )
        return true
    }

    /**
     * Compares this old item with the new one group by group and reads every payload value from
     * the new item. For example, if only isSubscribed flips from false to true, the result is one
     * Change holding isSubscribed=true plus the new item's other three flags.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // The cast throws ClassCastException for any other DifferListItem type.
        val item = newItem as PostFeedHeaderListItem

        val isSubscriptionStateChanged =
            isSubscribed != item.isSubscribed ||
            isSubscribedToNewPosts != item.isSubscribedToNewPosts ||
            isAudioAvailable != item.isAudioAvailable ||
            hasSummaryContent != item.hasSummaryContent

        if (isSubscriptionStateChanged) {
            val payload = IsSubscriptionStateChangedPayload(
                isSubscribed = item.isSubscribed,
                isSubscribedToNewPosts = item.isSubscribedToNewPosts,
                isAudioAvailable = item.isAudioAvailable,
                hasSummaryContent = item.hasSummaryContent
            )

            builder.add(PayloadResult.Change(payload))
        }

        if (isSubscribeButtonAvailable != item.isSubscribeButtonAvailable) {
            val payload = IsSubscribeButtonAvailabilityChangedPayload(item.isSubscribeButtonAvailable)
            builder.add(PayloadResult.Change(payload))
        }

        if (authorSubsiteBadgeId != item.authorSubsiteBadgeId) {
            val payload = IsAuthorSubsiteBadgeChangedPayload(
                item.authorSubsiteBadgeId,
                item.shouldAnimateBadgeChanging
            )

            builder.add(PayloadResult.Change(payload))
        }

        if (authorSubsiteName != item.authorSubsiteName) {
            val payload = IsAuthorSubsiteNameChangedPayload(item.authorSubsiteName)
            builder.add(PayloadResult.Change(payload))
        }

        // Only the uuid is compared, so a change in avatar type or animation flag alone yields no
        // avatar payload. A new null uuid yields a payload with a null avatar.
        if (authorAvatarUuid != item.authorAvatarUuid) {
            val newAvatar = item.authorAvatarUuid?.let {
                avatarProvider.createAvatar(it, item.authorAvatarType, item.isAnimatedAvatarAvailable)
            }

            val payload = IsAuthorSubsiteAvatarChangedPayload(newAvatar)
            builder.add(PayloadResult.Change(payload))
        }

        // Fields outside the compared groups, such as time, subsiteName or audioUrl, never produce
        // payloads, so a change limited to them still ends with IsContentEquals.
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }

        return builder.results
    }

    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean {
        // Each payload type maps to exactly one updater. A new payload class needs both a branch
        // in getChangePayloads and an onChange line here.
        return holder.handlePayload<ViewHolder>(payloads) {
            onChange<IsSubscriptionStateChangedPayload>(::updateSubscriptionState)
            onChange<IsAuthorSubsiteBadgeChangedPayload>(::updateAuthorSubsiteBadge)
            onChange<IsSubscribeButtonAvailabilityChangedPayload>(::updateSubscriptionButtonAvailability)
            onChange<IsAuthorSubsiteNameChangedPayload>(::updateAuthorSubsiteName)
            onChange<IsAuthorSubsiteAvatarChangedPayload>(::updateAuthorSubsiteAvatar)
        }
    }

    //endregion

    //region Item management

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        return ViewHolder(
            ListitemPostFeedHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Full bind: rebuilds the whole header data from this snapshot, then installs both listeners
     * so the holder acts for this item.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        // The cast throws if the adapter passes a holder created for another item type.
        holder as ViewHolder

        // Resolved through the memory cache on every bind; a null badge id gives a null URL.
        val badgeUrl = authorSubsiteBadgeId?.let { badgeAssetMemoryCache.getAssetUrl(it) }

        // The subsite avatar is always created with animation off, while the author avatar below
        // follows isAnimatedAvatarAvailable.
        val subsiteAvatar = subsiteAvatarUuid?.let {
            avatarProvider.createAvatar(
                it,
                subsiteAvatarType,
                false
            )
        }

        val authorAvatar = authorAvatarUuid?.let {
            avatarProvider.createAvatar(
                it,
                authorAvatarType,
                isAnimatedAvatarAvailable
            )
        }

        // Used as an expression without else, so it must cover every state; Promoted shows the ad
        // label string resource, and None shows no extra text.
        val additionalState = when(entryHeaderAdditionalTextState) {
            EntryHeaderAdditionalTextState.None -> null
            EntryHeaderAdditionalTextState.Promoted -> Text.Resource(R.string.ad_label)
        }

        // Both states give the same answer: true only when the author's subsite differs from the
        // post's subsite. The value is passed as isShowSubsiteInfo.
        val shouldShowSubscribeButton = when(entryHeaderAdditionalTextState) {
            EntryHeaderAdditionalTextState.None,
            EntryHeaderAdditionalTextState.Promoted -> authorSubsiteId != subsiteId
        }

        // formatTimeAgo can return null, in which case an empty string is shown.
        val date = DateHelper(context).formatTimeAgo(time, true, true) ?: ""
        // The dates menu appears only when modifiedDate is non-zero and differs from time. For
        // example, time 1000 with modifiedDate 0 or 1000 gives null, while modifiedDate 2000
        // yields both dates formatted with the menu pattern.
        val dateMenuState = if (time != modifiedDate && modifiedDate != 0L) {
            val pattern = context.getString(R.string.menu_dates_button_pattern)
            val dateHelper = DateHelper(context)

            val dateFill = createPlain(dateHelper
                .formatDateWithPattern(time, pattern))

            val modifiedDateFill = createPlain(dateHelper
                .formatDateWithPattern(modifiedDate, pattern))

            DatesMenuState(dateFill, modifiedDateFill)
        } else null

        holder.setupPostHeader(
            PostHeaderView.Data(
                additionalText = additionalState,
                isMenuAvailable = true,
                isSubscribed = isSubscribed,
                isSubscribedToNewPosts = isSubscribedToNewPosts,
                isSubscribeButtonAvailable = isSubscribeButtonAvailable,
                time = date,
                datesMenuState = dateMenuState,
                isShowSubsiteInfo = shouldShowSubscribeButton,
                subsiteName = subsiteName,
                subsiteAvatar = subsiteAvatar,
                authorSubsiteName = authorSubsiteName,
                authorSubsiteAvatar = authorAvatar,
                authorSubsiteBadgePath = badgeUrl,
                isListenButtonAvailable = isAudioAvailable,
                postPlayerControls = postPlayerControls,
                audioUrl = audioUrl,
                hasSummaryContent = hasSummaryContent,
                isFromTelegramChannel = isFromTelegramChannel
            ),
            contentId
        )
        // The listener object belongs to this item, so after this call the header reports taps
        // with this item's ids.
        holder.setupPostHeaderListener(postHeaderViewListener)
        holder.setupPostHeaderContainerListener(contentId, listener)
    }

    /**
     * Compares every constructor property, including the listener, avatar provider, badge cache
     * and player controls through their own equals, so items with equal data but different helper
     * instances compare unequal unless those types define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is PostFeedHeaderListItem) return false

        if (contentId != other.contentId) return false
        if (subsiteId != other.subsiteId) return false
        if (authorSubsiteId != other.authorSubsiteId) return false
        if (shouldAnimateBadgeChanging != other.shouldAnimateBadgeChanging) return false
        if (entryHeaderAdditionalTextState != other.entryHeaderAdditionalTextState) return false
        if (isSubscribed != other.isSubscribed) return false
        if (isSubscribedToNewPosts != other.isSubscribedToNewPosts) return false
        if (isSubscribeButtonAvailable != other.isSubscribeButtonAvailable) return false
        if (avatarProvider != other.avatarProvider) return false
        if (subsiteAvatarUuid != other.subsiteAvatarUuid) return false
        if (subsiteAvatarType != other.subsiteAvatarType) return false
        if (contentName != other.contentName) return false
        if (isAnimatedAvatarAvailable != other.isAnimatedAvatarAvailable) return false
        if (subsiteName != other.subsiteName) return false
        if (time != other.time) return false
        if (modifiedDate != other.modifiedDate) return false
        if (authorSubsiteName != other.authorSubsiteName) return false
        if (authorSubsiteBadgeId != other.authorSubsiteBadgeId) return false
        if (authorAvatarUuid != other.authorAvatarUuid) return false
        if (authorAvatarType != other.authorAvatarType) return false
        if (badgeAssetMemoryCache != other.badgeAssetMemoryCache) return false
        if (isAudioAvailable != other.isAudioAvailable) return false
        if (postPlayerControls != other.postPlayerControls) return false
        if (audioUrl != other.audioUrl) return false
        if (hasSummaryContent != other.hasSummaryContent) return false
        if (isFromTelegramChannel != other.isFromTelegramChannel) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        // Covers the same properties as equals with the usual 31 multiplier. Int fields are added
        // directly because an Int's hash is its value, and null fields contribute 0. Any property
        // added to equals must be added here too.
        var result = contentId.hashCode()
        result = 31 * result + subsiteId
        result = 31 * result + authorSubsiteId
        result = 31 * result + shouldAnimateBadgeChanging.hashCode()
        result = 31 * result + entryHeaderAdditionalTextState.hashCode()
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + isSubscribedToNewPosts.hashCode()
        result = 31 * result + isSubscribeButtonAvailable.hashCode()
        result = 31 * result + avatarProvider.hashCode()
        result = 31 * result + (subsiteAvatarUuid?.hashCode() ?: 0)
        result = 31 * result + (subsiteAvatarType?.hashCode() ?: 0)
        result = 31 * result + (contentName?.hashCode() ?: 0)
        result = 31 * result + (isAnimatedAvatarAvailable?.hashCode() ?: 0)
        result = 31 * result + (subsiteName?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + modifiedDate.hashCode()
        result = 31 * result + authorSubsiteName.hashCode()
        result = 31 * result + (authorSubsiteBadgeId?.hashCode() ?: 0)
        result = 31 * result + (authorAvatarUuid?.hashCode() ?: 0)
        result = 31 * result + (authorAvatarType?.hashCode() ?: 0)
        result = 31 * result + badgeAssetMemoryCache.hashCode()
        result = 31 * result + isAudioAvailable.hashCode()
        result = 31 * result + (postPlayerControls?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + hasSummaryContent.hashCode()
        result = 31 * result + isFromTelegramChannel.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property, including the listener and helper objects through their own
        // toString.
        return "PostFeedHeaderListItem(" +
                "contentId=$contentId, " +
                "subsiteId=$subsiteId, " +
                "authorSubsiteId=$authorSubsiteId, " +
                "shouldAnimateBadgeChanging=$shouldAnimateBadgeChanging, " +
                "entryHeaderAdditionalTextState=$entryHeaderAdditionalTextState, " +
                "isSubscribed=$isSubscribed, " +
                "isSubscribedToNewPosts=$isSubscribedToNewPosts, " +
                "isSubscribeButtonAvailable=$isSubscribeButtonAvailable, " +
                "avatarProvider=$avatarProvider, " +
                "subsiteAvatarUuid=$subsiteAvatarUuid, " +
                "subsiteAvatarType=$subsiteAvatarType, " +
                "contentName=$contentName, " +
                "isAnimatedAvatarAvailable=$isAnimatedAvatarAvailable, " +
                "subsiteName=$subsiteName, " +
                "time=$time, " +
                "modifiedDate=$modifiedDate, " +
                "authorSubsiteName=$authorSubsiteName, " +
                "authorSubsiteBadgeId=$authorSubsiteBadgeId, " +
                "authorAvatarUuid=$authorAvatarUuid, " +
                "authorAvatarType=$authorAvatarType, " +
                "badgeAssetMemoryCache=$badgeAssetMemoryCache, " +
                "isAudioAvailable=$isAudioAvailable, " +
                "postPlayerControls=$postPlayerControls, " +
                "audioUrl=$audioUrl, " +
                "hasSummaryContent=$hasSummaryContent, " +
                "isFromTelegramChannel=$isFromTelegramChannel, " +
                "listener=$listener" +
                ")"
    }

    /**
     * Created once per item and attached in onBind. Each callback reads this item's properties, so
     * the header always acts on the data of the item last bound to it.
     */
    private val postHeaderViewListener = object : PostHeaderView.Listener {
        override fun onClick() {
            listener.onContentHeaderClick(contentId)
        }

        // The author's avatar and name open the author's profile.
        override fun onAvatarClick() {
            listener.onSubsiteClick(authorSubsiteId)
        }

        // Always sends true; this callback never reports an unsubscribe.
        override fun onSubscribeClick() {
            listener.onSubscribeChanged(authorSubsiteId, true)
        }

        override fun onBadgeClick() {
            // Without a badge id the tap is ignored.
            authorSubsiteBadgeId?.let {
                listener.onAuthorSubsiteBadgeClick(it)
            }
        }

        // The subsite's avatar opens the subsite.
        override fun onSubsiteClick() {
            listener.onSubsiteClick(subsiteId)
        }

        override fun isPlaybackAllowed(): Boolean {
            // Playback is allowed only while the screen reports the author's subsite as
            // subscribed.
            return listener.isSubscribed(authorSubsiteId)
        }

        override fun onMenuRequested(point: Point) {
            listener.onContentTouch(contentId, point)
        }

        override fun onMenuClick() {
            // The menu button opens the author's subsite, the same route as onAvatarClick.
            listener.onSubsiteClick(authorSubsiteId)
        }

        // The listen button plays or pauses the post's audio.
        override fun onPlaybackChanged(isPlaying: Boolean) {
            // Whether to pause or play is decided by the player's current media. A null or empty
            // audioUrl goes to onAudioUnavailable instead.
            if (!audioUrl.isNullOrEmpty()) {
                // Toggles playback: pauses the current audio or starts this post's audio
                if (postPlayerControls?.isCurrentMedia(Leonardo.extractFileName(audioUrl)).booleanOrFalse()) {
                    postPlayerControls?.pause()
                } else {
                    // Also reached when postPlayerControls is null, because booleanOrFalse turns
                    // the null result of the check into false; the safe call then does nothing.
                    postPlayerControls?.play(
                        authorSubsiteId,
                        authorSubsiteName,
                        contentName,
                        contentId,
                        audioUrl
                    )
                }
            } else {
                // Called without any id, so the implementation cannot tell which post triggered
                // it.
                listener.onAudioUnavailable()
            }
        }
    }

    //endregion
}
