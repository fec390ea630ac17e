/*
 * Fills a two-variant entry header (a default header and a promo header) from a single Data
 * snapshot, choosing avatar, name, badges, pin, date and subscribe buttons. Callers pass a Data to
 * setData, which stores it and runs setup; setup rebinds every view and click listener from that
 * object and the current Auth state. Later single-field updates (pin, date, subscription) write
 * into the stored Data before touching the views, so a later refresh shows them too. User actions
 * are reported through the Listener, and subscription results come back through the callback it is
 * given.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.common.R as CommonR
import ru.galnelio.osnova.databinding.WidgetEntryTopBinding
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.plusString
import ru.galnelio.osnova.ktx.setEndDrawableRes
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.util.helper.DateHelper

@AndroidEntryPoint(FrameLayout::class)
class EntryTopView(
    context: Context,
    attrs: AttributeSet?
) : Hilt_EntryTopView(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    private val binding = WidgetEntryTopBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @Inject
    lateinit var auth: Auth

    /**
     * Receives author, entry, subscribe and auth-required events; each click handler does nothing
     * when it is null.
     */
    var listener: Listener? = null

    /**
     * Last snapshot given to setData; the partial setters below change its var fields in place.
     */
    private var data: Data? = null

    /**
     * Rebinds everything from the stored snapshot; it does nothing until setData has been called
     * once.
     */
    private fun refresh() {
        data?.let { setup(it) }
    }

    /**
     * Hides the date view when the formatted text is null or empty, and shows it otherwise.
     */
    private fun setDateText(date: Long) {
        val text = DateHelper(context).formatTimeAgo(date)
        binding.defaultHeader.date.apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    /**
     * When animate is true, the delayed transition on the header root animates the layout change
     * caused by the visibility switch.
     */
    private fun showPinIcon(show: Boolean, animate: Boolean) {
        if (animate) {
            TransitionManager.beginDelayedTransition(binding.defaultHeader.root)
        }

        binding.defaultHeader.pinIcon.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Keeps both subscribe buttons, mini and promo, in the same state so the two headers never
     * disagree.
     */
    private fun setSubscribedState(isAuthorized: Boolean, isSubscribed: Boolean) {
        binding.defaultHeader.miniSubscribeButton.updateState(isSubscribed, isAuthorized, false)
        binding.promoHeader.subscribeButton.updateState(isSubscribed, isAuthorized, false)
    }

    /**
     * Reads the snapshot and Auth once and derives the flags that the sections below share.
     */
    private fun setup(data: Data) {
        val isGuest = !auth.isAuthorized()
        val isSubsiteTimelineMode = data.authorType == 1
        val isSameAuthorAndSubsite = data.subsiteId == data.authorId
        // A badge is shown for subsite-badge screens or reposts, except for subsites of type 1.
        // Example: a repost in a type 2 subsite with author 5 and subsite 9 shows the badge, so
        // the avatar and name come from the subsite.
        val isAuthorBadgeShown = (data.showSubsiteBadge || data.isRepost) && data.subsiteType != 1

        // ========================================================================================
        // header - Avatar
        // ========================================================================================

        Picasso.get()
            .load(
                if (isAuthorBadgeShown && !isSameAuthorAndSubsite) {
                    data.subsiteAvatarUrl
                } else {
                    data.authorAvatarUrl
                }
            )
            .resize(24.dpToPx(context), 24.dpToPx(context))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_rectangle_placeholder)
            .error(R.drawable.osnova_common_rectangle_placeholder)
            .into(binding.defaultHeader.avatar)

        // ========================================================================================
        // header - Name
        // ========================================================================================

        val truncatedTextLength = 30

        // Uses the same subsite-or-author choice as the avatar above, so the name and picture
        // always describe the same party.
        val name = (if (isAuthorBadgeShown && !isSameAuthorAndSubsite) {
            data.subsiteName
        } else {
            data.authorName
        })?.let { name ->
            if (name.isNotEmpty() && name.length > truncatedTextLength) {
                // Tablets keep names of any length; only phones truncate.
                if (context.resources.getBoolean(CommonR.bool.is_tablet)) {
                    name
                } else {
                    // Example: a 45-character name becomes its first 27 characters plus an
                    // ellipsis, 28 characters in total.
                    name.substring(0, truncatedTextLength - 3).plusString("…")
                }
            } else {
                name
            }
        }

        val isSubsiteVerified = data.subsiteIsVerified == true
        val isAuthorBadgeVerified = data.authorIsVerified == true && !isSubsiteVerified
        // This uses the same rule that sets the author button's visibility below, so it reflects
        // this entry's state.
        val isAuthorButtonVisible = !(isGuest || !isAuthorBadgeShown || isSameAuthorAndSubsite)

        // Name button
        binding.defaultHeader.subsiteName.apply {
            text = name
            setEndDrawableRes(
                if (isSubsiteVerified) R.drawable.osnova_theme_ic_verification else 0
            )
        }

        binding.defaultHeader.subsiteButton.setOnClickListener {
            // For a subsite-timeline author with no badge, the author is opened. Otherwise the
            // target depends on the author button's visibility at click time, which this method
            // sets further down.
            val id = if (!isAuthorBadgeShown && isSubsiteTimelineMode) {
                data.authorId
            } else {
                // When the author button is visible it already opens the author, so this button
                // opens the subsite. When it is hidden, signed-in users get the author and guests
                // get the subsite.
                if (binding.defaultHeader.authorButton.visibility == VISIBLE) {
                    data.subsiteId
                } else {
                    if (auth.isAuthorized()) data.authorId else data.subsiteId
                }
            }
            id?.let { listener?.onAuthorClick(it) }
        }

        // Author badge button
        binding.defaultHeader.authorName.apply {
            text = data.authorName
            setEndDrawableRes(
                if (isAuthorBadgeVerified && isAuthorButtonVisible) R.drawable.osnova_theme_ic_verification else 0
            )
        }

        // Hidden for guests, for entries without a badge, and when the author and subsite ids
        // match.
        binding.defaultHeader.authorButton.apply {
            visibility = if (isGuest || !isAuthorBadgeShown || isSameAuthorAndSubsite) {
                GONE
            } else {
                VISIBLE
            }

            setOnClickListener {
                data.authorId?.let { authorId ->
                    listener?.onAuthorClick(authorId)
                }
            }
        }

        // apply margin end depending on the verification icon
        binding.defaultHeader.subsiteButton.updateLayoutParams<FlexboxLayout.LayoutParams> {
            // Leaves 6dp of room after the name only when a verification icon is drawn at its end.
            marginEnd = if (isSubsiteVerified) 6.dpToPx(context) else 0
        }

        binding.defaultHeader.authorButton.updateLayoutParams<FlexboxLayout.LayoutParams> {
            marginEnd = if (isAuthorBadgeVerified && isAuthorButtonVisible) 6.dpToPx(context) else 0
        }

        // ========================================================================================
        // header - Date
        // ========================================================================================

        binding.defaultHeader.date.text = DateHelper(context).formatTimeAgo(data.entryDate ?: 0)

        // ========================================================================================
        // header - 3-dots icon
        // ========================================================================================

        binding.defaultHeader.menuIcon.setOnClickListener {
            // Entries without an id swallow the menu click.
            data.entryId?.let { entryId ->
                listener?.onEntryClick(entryId, data.entryTag)
            }
        }

        // ========================================================================================
        // header - Pin icon
        // ========================================================================================

        showPinIcon(data.entryIsPinned == true, false)

        // ========================================================================================
        // header - Subscribe
        // ========================================================================================

        val isTimelineMode = data.screen == EntryScreen.Timeline
        // Compares against a fixed subsite-name literal. Together with subsite type 3, it selects
        // the sponsor label.
        val isPromoScreen = data.subsiteName == "Промо"
        val isSponsoredPost = isPromoScreen || data.isSubsiteTypeThree

        val subscribeButtonClickListener = object : SubscribeButton3.Listener {
            override fun onClick() {
                if (auth.isAuthorized()) {
                    val subsiteId = data.subsiteId
                    val subsiteTag = data.subsiteTag
                    // Only an explicit false requests a subscription, so a null state sends
                    // subscribe = false.
                    val subscribe = data.subsiteIsSubscribed == false

                    // Ids that are null or 0, or a null tag, drop the click silently.
                    if (subsiteId != null && subsiteId != 0 && subsiteTag != null) {
                        listener?.onSubscribeClick(
                            subsiteId,
                            subsiteTag,
                            subscribe
                        ) { isSubscribed ->
                            data.subsiteIsSubscribed = isSubscribed
                            // Uses the isGuest value captured when setup ran, not the auth state
                            // at callback time.
                            setSubscribedState(!isGuest, isSubscribed)
                        }
                    }
                } else {
                    listener?.onAuthRequired()
                }
            }
        }

        // On the timeline, promoted entries swap the default header for the promo header; every
        // other combination shows only the default header.
        binding.defaultHeader.root.apply {
            visibility = when {
                isTimelineMode && data.entryIsPromoted -> GONE
                else -> VISIBLE
            }
        }

        binding.promoHeader.root.apply {
            visibility = when {
                isTimelineMode && data.entryIsPromoted -> VISIBLE
                else -> GONE
            }

            setOnClickListener {
                // Reuses the subsite button's target-choosing logic instead of duplicating it.
                binding.defaultHeader.subsiteButton.performClick()
            }
        }

        // Null or empty URLs become a non-empty dummy URL, so the load falls back to the error
        // placeholder.
        Picasso.get()
            .load(data.subsiteAvatarUrl.orEmpty().ifEmpty { "http://null" })
            .resize(24.dpToPx(context), 24.dpToPx(context))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_rectangle_placeholder)
            .error(R.drawable.osnova_common_rectangle_placeholder)
            .into(binding.promoHeader.avatar)

        binding.promoHeader.subsiteName.apply {
            text = data.subsiteName
            setEndDrawableRes(
                if (isSubsiteVerified) R.drawable.osnova_theme_ic_verification else 0
            )
        }

        binding.promoHeader.promoLabel.apply {
            setText(
                when {
                    isSponsoredPost -> R.string.promo_sponsor
                    else -> R.string.promo_recommended
                }
            )
        }

        // Promo subscribe button
        binding.promoHeader.subscribeButton.apply {
            // The promo subscribe button appears only when the state is explicitly false and the
            // subsite name is not the promo literal.
            visibility = when {
                isPromoScreen -> GONE
                data.subsiteIsSubscribed == false -> VISIBLE
                else -> GONE
            }
        }
        binding.promoHeader.subscribeButton.listener = subscribeButtonClickListener

        // Mini subscribe button
        if (isTimelineMode && isGuest) {
            // Hide the 3-dots button for guests on the timeline
            binding.defaultHeader.menuIcon.visibility = GONE
        } else {
            binding.defaultHeader.menuIcon.visibility = VISIBLE
        }

        // Appears only on the timeline and only when the subsite is explicitly not subscribed; a
        // null state keeps it hidden.
        binding.defaultHeader.miniSubscribeButton.apply {
            visibility = when {
                isTimelineMode && data.subsiteIsSubscribed == false -> VISIBLE
                else -> GONE
            }
        }
        binding.defaultHeader.miniSubscribeButton.listener = subscribeButtonClickListener

        // A null subscription state is treated as not subscribed.
        setSubscribedState(!isGuest, data.subsiteIsSubscribed == true)
    }

    /**
     * Callbacks for header actions; onAuthRequired comes from AuthListener and is called when a
     * guest taps subscribe.
     */
    interface Listener : AuthListener {
        fun onAuthorClick(authorId: Int)

        fun onEntryClick(entryId: Int, tag: String)

        /**
         * The default body is empty and never invokes the callback, so the button state changes
         * only for implementers that call it.
         */
        fun onSubscribeClick(
            subsiteId: Int,
            tag: String,
            subscribe: Boolean,
            callback: (Boolean) -> Unit
        ) {
        }
    }

    /**
     * Flat snapshot of one entry. The var fields are the ones updated in place after binding, and
     * setup reads whatever values they hold on each run.
     */
    data class Data(
        val screen: EntryScreen,
        val showSubsiteBadge: Boolean,
        val entryId: Int?,
        val entryType: Int?,
        var entryDate: Long?,
        var entryIsPinned: Boolean?,
        var entryIsPromoted: Boolean = false,
        val entryTag: String,
        var isRepost: Boolean,
        val repostsCount: Int?,
        val repostAuthorId: Int?,
        val repostAuthorName: String?,
        var likesIsLiked: Int?,
        val likesIsLikesHidden: Boolean?,
        var likesSumm: Int?,
        var likesCount: Int?,
        val authorId: Int?,
        val authorType: Int?,
        val authorName: String?,
        val authorAvatarUrl: String?,
        val authorIsVerified: Boolean?,
        val subsiteId: Int?,
        val subsiteTag: String?,
        val subsiteType: Int?,
        val subsiteName: String?,
        var subsiteIsSubscribed: Boolean?,
        val subsiteAvatarUrl: String?,
        val subsiteIsVerified: Boolean?
    ) {
        /**
         * Sponsored-post check used by the promo label.
         */
        val isSubsiteTypeThree: Boolean
            get() = subsiteType == 3

        companion object {
            /**
             * Copies fields from the entry and its nested author, subsite, likes and counters; a
             * missing nested object leaves its fields null.
             */
            fun fromEntry(
                screen: EntryScreen,
                entry: EntryPojoMini,
                showSubsiteBadge: Boolean
            ) = Data(
                screen = screen,
                showSubsiteBadge = showSubsiteBadge,
                entryId = entry.id(),
                entryType = entry.type(),
                entryDate = entry.date(),
                entryIsPinned = entry.isPinned,
                entryIsPromoted = entry.isPromoted,
                entryTag = entry.tag(),
                isRepost = entry.isRepost,
                repostsCount = entry.counters()?.reposts,
                repostAuthorId = entry.repostAuthorId(),
                repostAuthorName = entry.repostAuthor()?.name(),
                likesIsLiked = entry.likes()?.isLiked,
                likesIsLikesHidden = entry.likes()?.isHidden,
                likesSumm = entry.likes()?.summ,
                likesCount = entry.likes()?.count,
                authorId = entry.author()?.id(),
                authorType = entry.author()?.type(),
                authorName = entry.author()?.name(),
                authorAvatarUrl = entry.author()?.avatarUrl(),
                authorIsVerified = entry.author()?.isVerified,
                subsiteId = entry.subsite()?.id(),
                subsiteTag = entry.subsite()?.tag(),
                subsiteType = entry.subsite()?.type(),
                subsiteName = entry.subsite()?.name(),
                subsiteIsSubscribed = entry.subsite()?.isSubscribed(),
                subsiteAvatarUrl = entry.subsite()?.avatarUrl(),
                subsiteIsVerified = entry.subsite()?.isVerified
            )
        }
    }

    /**
     * Selects screen-specific header behaviour; only Timeline is checked in this view.
     */
    sealed class EntryScreen {
        object Subsite : EntryScreen()
        object Timeline : EntryScreen()
        object Discovery : EntryScreen()
        object Favorites : EntryScreen()
        object Entry : EntryScreen()
        object Coub : EntryScreen()
    }

    /**
     * Must run before the partial setters have any lasting effect, since they write into the
     * stored snapshot.
     */
    fun setData(data: Data) {
        this.data = data
        refresh()
    }

    /**
     * Updates only the pin icon and the snapshot, without a full rebind. With no snapshot stored,
     * the icon still changes.
     */
    fun setPinned(isPinned: Boolean, animate: Boolean) {
        data?.entryIsPinned = isPinned
        showPinIcon(isPinned, animate)
    }

    fun setDate(date: Long) {
        data?.entryDate = date
        setDateText(date)
    }

    /**
     * Reads auth at call time, unlike the subscribe callback, which uses the guest flag captured
     * in setup.
     */
    fun setSubscribed(isSubscribed: Boolean) {
        data?.subsiteIsSubscribed = isSubscribed
        setSubscribedState(auth.isAuthorized(), data?.subsiteIsSubscribed == true)
    }
}
