/*
 * Draws the footer under a feed entry: vote buttons with the rating sum, a comment counter with a
 * new-comments badge, repost, recoub, share, bookmark, views, and a write-comment bar. A caller
 * passes a Data through setData, setEntry or setEntryMini, and updateCounters then redraws every
 * part from that one stored object. Like, dislike and bookmark taps first check the network and
 * then authorization. They then rewrite the stored Data at once, notify the Listener, and redraw
 * only the part that changed. animateWriteLayout swaps the actions row for the write bar, with or
 * without a 150 ms fade.
 */
package ru.galnelio.osnova.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetEntryBottomBinding
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.drawable.SelectorDrawable.DrawableState
import ru.galnelio.osnova.ktx.plusString
import ru.galnelio.osnova.ktx.showContextToastRes
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.util.helper.TypeFaceHelper

/**
 * A custom view that gets its injected fields through the Hilt-generated base class
 * Hilt_EntryBottomView, which extends FrameLayout as the annotation states.
 */
@AndroidEntryPoint(FrameLayout::class)
class EntryBottomView(
    context: Context,
    attrs: AttributeSet?
) : Hilt_EntryBottomView(context, attrs) {

    /**
     * A null field means the value is unknown; the views read it as zero, false or hidden. The var
     * fields are the ones that tap handlers rewrite in place. In the click code, isLiked is 1 for
     * an upvote, -1 for a downvote and 0 for no vote.
     */
    data class Data(
        val entryId: Int?,
        val entryType: Int?,
        val isCommentsEnabled: Boolean?,
        val isShareEnabled: Boolean = false,
        val commentsCount: Int?,
        val commentsSeenCount: Int?,
        val repostsCount: Int?,
        val repostAuthorId: Int?,
        var isFavorite: Boolean?,
        var favoritesCount: Int?,
        val isLikesEnabled: Boolean?,
        var isLiked: Int?,
        val isLikesHidden: Boolean?,
        var likesSumm: Int?,
        var likesCount: Int?,
        val isFavoriteEnabled: Boolean,
        val isRepostEnabled: Boolean,
        val isRecoubEnabled: Boolean,
        val isViewsCountEnabled: Boolean,
        val isRepostedByMe: Boolean?,
        val recoubsCount: Int?,
        val recoubAuthorId: Int?,
        var viewsCount: Int?,
        val tag: String? = null
    )

    /**
     * onAuthRequired comes from AuthListener. The Job returned by onLikeChanged is ignored in this
     * view. The methods with empty bodies are optional for a host to implement.
     */
    interface Listener : AuthListener {
        fun onLikeChanged(id: Int, state: Int): Job
        fun onCommentsClick(view: View, hasNew: Boolean) {}
        fun onWriteClick(edit: Boolean = false) {}
        fun onBookmarkChanged(id: Int, isFavorite: Boolean)
        fun onRecoubClick(id: Int) {}
        fun onRepostClick(id: Int)
        fun onShareClickListener(id: Int)
    }

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var auth: Auth

    /**
     * While this is null, every callback is skipped, but taps still change the stored Data and the
     * display.
     */
    var listener : Listener? = null

    /**
     * Inflating with attachToParent set to true adds the layout as the only child of this
     * FrameLayout.
     */
    private val binding = WidgetEntryBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setData runs. Every read goes through safe calls, so before that the counters
     * show zero and most buttons stay hidden.
     */
    private var data: Data? = null
    /**
     * Kept so that animateWriteLayout can ignore new requests while a fade is still running.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Read only in updateCounters, so a change takes effect on the next setData. When false, the
     * badge never shows and the comment icon is never highlighted.
     */
    var isNewCommentsEnabled = true

    /**
     * Placeholder zeros and neutral icons, shown until the first setData. updateLikes replaces
     * both icons. The write-bar listeners are attached only here because they never depend on
     * Data.
     */
    init {
        binding.recoubText.text = "0"
        binding.repostText.text = "0"
        binding.commentsText.text = "0"
        binding.ratingCount.text = "0"

        binding.ratingUpIcon.setImageDrawable(
            DrawableHelper.getTintedDrawable(
                context,
                R.drawable.osnova_theme_ic_rating_down_2,
                R.color.osnova_theme_skins_RatingNormal
            )
        )

        binding.ratingDownIcon.setImageDrawable(
            DrawableHelper.getTintedDrawable(
                context,
                R.drawable.osnova_theme_ic_rating_down_2,
                R.color.osnova_theme_skins_RatingNormal
            )
        )

        binding.writeLayout.setOnClickListener { v -> onWriteLayoutClick(v) }
        binding.writeCard.setOnClickListener { v -> onCommentsHintClick(v) }
        binding.attachIcon.setOnClickListener { v -> onEditClick(v) }
    }

    /**
     * Does nothing when the entry id is unknown.
     */
    private fun onShareClick(view: View) {
        data?.entryId?.let {
            listener?.onShareClickListener(it)
        }
    }

    /**
     * hasNew is taken from the badge's visibility, so it reflects the last updateCounters pass.
     */
    private fun onCommentsButtonClick(view: View) {
        listener?.onCommentsClick(view, binding.commentsNewText.visibility == View.VISIBLE)
    }

    /**
     * When the rating is hidden, the text is the hidden-rating string instead of the sum. The
     * colour is neutral for hidden or zero, positive above zero, and negative otherwise; for
     * example, a sum of -4 gets the negative colour.
     */
    private fun updateLikes(animate: Boolean) {
        val likesText = if (data?.isLikesHidden == true) context.getString(R.string.widget_footer_entry_rating_hided) else data?.likesSumm.toString()
        val likesColor: Int

        // A missing sum that is not zero falls through to the negative colour
        if (data?.isLikesHidden == true) {
            likesColor = R.color.osnova_theme_skins_TextSecondaryDefault
        } else if (data?.likesSumm == 0) {
            likesColor = R.color.osnova_theme_skins_TextSecondaryDefault
        } else if (data?.likesSumm ?: 0 > 0) {
            likesColor = R.color.osnova_theme_skins_ButtonPrimaryPositive
        } else {
            likesColor = R.color.osnova_theme_skins_ButtonPrimaryNegative
        }

        binding.ratingCount.apply {
            setTextAnimated(likesText, animate)
            setTextColor(ContextCompat.getColor(context, likesColor))
            // The typeface is loaded again on every call, so the bold look does not depend on the
            // layout's default.
            typeface = TypeFaceHelper.loadTypeface(context, "Roboto-Medium.ttf")
        }

        // A filled circle behind the button marks a current upvote. The click listener is replaced
        // on each redraw.
        binding.ratingUp.apply {
            val isLiked = data?.isLiked == 1
            setBackgroundResource(if (isLiked) R.drawable.osnova_common_circle_placeholder else 0)
            setOnClickListener { v -> onLikeClick(this, v) }

            // With a downvote or no vote, the icon uses a state list: positive tint when checked,
            // neutral by default. An upvote, or a null state, falls to the else branch and gets a
            // fixed positive tint.
            binding.ratingUpIcon.setImageDrawable(
                when (data?.isLiked) {
                    -1, 0 -> DrawableHelper.newStateListDrawableBuilder()
                        .addCheckedState(
                            DrawableState.create(context)
                                .withDrawable(R.drawable.osnova_theme_ic_rating_down_2)
                                .withColor(R.color.osnova_theme_skins_ButtonPrimaryPositive)
                        )
                        .addDefaultState(
                            DrawableState.create(context)
                                .withDrawable(R.drawable.osnova_theme_ic_rating_down_2)
                                .withColor(R.color.osnova_theme_skins_RatingNormal)
                        )
                        .build()
                    else -> DrawableHelper.getTintedDrawable(
                        context,
                        R.drawable.osnova_theme_ic_rating_down_2,
                        R.color.osnova_theme_skins_ButtonPrimaryPositive
                    )
                }
            )
        }

        // Mirrors the up button: the circle marks a current downvote.
        binding.ratingDown.apply {
            val isLiked = data?.isLiked == -1
            setBackgroundResource(if (isLiked) R.drawable.osnova_common_circle_placeholder else 0)
            setOnClickListener { v -> onDislikeClick(this, v) }

            binding.ratingDownIcon.setImageDrawable(
                when (data?.isLiked) {
                // With an upvote or no vote, the state list tints negative when checked. A
                // downvote, or a null state, gets a fixed negative tint.
                1, 0 -> DrawableHelper.newStateListDrawableBuilder()
                    .addCheckedState(
                        DrawableState.create(context)
                            .withDrawable(R.drawable.osnova_theme_ic_rating_down_2)
                            .withColor(R.color.osnova_theme_skins_ButtonPrimaryNegative)
                    )
                    .addDefaultState(
                        DrawableState.create(context)
                            .withDrawable(R.drawable.osnova_theme_ic_rating_down_2)
                            .withColor(R.color.osnova_theme_skins_RatingNormal)
                    )
                    .build()
                else -> DrawableHelper.getTintedDrawable(
                    context,
                    R.drawable.osnova_theme_ic_rating_down_2,
                    R.color.osnova_theme_skins_ButtonPrimaryNegative
                )
            })
        }

        // The rating row shows only if likes are enabled and the views row is not shown. For
        // example, with views enabled and viewsCount 5 the rating is hidden, but with viewsCount 0
        // it shows. This mirrors the condition in updateHits.
        binding.ratingLayout.visibility = if (data?.isLikesEnabled == true && !(data?.isViewsCountEnabled == true && (data?.viewsCount ?: 0) > 0)) View.VISIBLE else View.GONE
    }

    /**
     * Tapping again removes the upvote; otherwise the vote becomes an upvote. The new state is
     * applied locally before the listener hears of it, and nothing here rolls it back.
     */
    private fun onLikeClick(thisRun: FrameLayout, view: View) {
        if (!networkManager.isNetworkAvailable()) {
            thisRun.context.showContextToastRes(R.string.error_network_connection)
        } else if (!auth.isAuthorized()) {
            listener?.onAuthRequired()
        } else {
            // new vote state, updated rating sum and updated votes count
            applyRating(
                if (data?.isLiked == 1) 0 else 1,
                when {
                    // Going from no vote to an upvote adds 1 to the sum, and removing an upvote
                    // subtracts 1. From a downvote the sum rises by 2, because the -1 is dropped
                    // and a +1 is added; a sum of 3 becomes 5.
                    data?.isLiked == 0 -> data?.likesSumm?.plus(1)
                    data?.isLiked == 1 -> data?.likesSumm?.minus(1)
                    else -> data?.likesSumm?.plus(2)
                },
                when {
                    data?.isLiked == 1 -> data?.likesCount?.minus(1)
                    else -> data?.likesCount?.plus(1)
                }
            )
            // Haptic feedback fires only when the vote was applied, not on the network or auth
            // early exits.
            view.isHapticFeedbackEnabled = true
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    /**
     * Mirror of onLikeClick: tapping again removes the downvote; otherwise the vote becomes a
     * downvote.
     */
    private fun onDislikeClick(thisRun: FrameLayout, view: View) {
        if (!networkManager.isNetworkAvailable()) {
            thisRun.context.showContextToastRes(R.string.error_network_connection)
        } else if (!auth.isAuthorized()) {
            listener?.onAuthRequired()
        } else {
            // new vote state, updated rating sum and updated votes count
            applyRating(
                if (data?.isLiked == -1) 0 else -1,
                when {
                    // From no vote the sum drops by 1. From an upvote it drops by 2, so 3 becomes
                    // 1. Removing a downvote adds 1.
                    data?.isLiked == 0 -> data?.likesSumm?.minus(1)
                    data?.isLiked == 1 -> data?.likesSumm?.minus(2)
                    else -> data?.likesSumm?.plus(1)
                },
                when {
                    data?.isLiked == -1 -> data?.likesCount?.minus(1)
                    else -> data?.likesCount?.plus(1)
                }
            )
            view.isHapticFeedbackEnabled = true
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    /**
     * Stores the new state first, so that updateBookmark draws from it after the listener is told.
     */
    private fun applyBookmark(id: Int, isFavorite: Boolean, favoritesCount: Int) {
        data?.isFavorite = isFavorite
        data?.favoritesCount = favoritesCount

        listener?.onBookmarkChanged(id, isFavorite)

        updateBookmark()
    }

    /**
     * Writes all three values into the shared Data, notifies the listener only when an entry id
     * exists, and then redraws the rating with animation.
     */
    private fun applyRating(state: Int, rating: Int?, ratingCount: Int?) {
        data?.isLiked = state
        data?.likesSumm  = rating
        data?.likesCount = ratingCount

        data?.entryId?.let {
            listener?.onLikeChanged(it, state)
        }

        updateLikes(true)
    }

    /**
     * The write bar and the hint card both open the composer in its default mode.
     */
    private fun onWriteLayoutClick(view: View) {
        listener?.onWriteClick()
    }

    private fun onCommentsHintClick(view: View) {
        listener?.onWriteClick()
    }

    /**
     * Only the attach icon asks for edit mode.
     */
    private fun onEditClick(view: View) {
        listener?.onWriteClick(true)
    }

    /**
     * The caller's Data instance is kept, not a copy, so later taps mutate that same object.
     */
    fun setData(data: Data, animate: Boolean) {
        this.data = data
        updateCounters(animate)
    }

    private fun updateCounters(animate: Boolean) {
        // The number of new comments is the total minus the seen count. An unknown seen count
        // defaults to the total, which gives 0. For example, 12 comments with 9 seen gives 3 and
        // the badge "+3". A seen count above the total gives a negative value, which is treated as
        // none.
        val newComments = (data?.commentsCount ?: 0) - (data?.commentsSeenCount ?: (data?.commentsCount ?: 0))

        binding.commentsIcon.drawable.setTint(
            ContextCompat.getColor(
                context,
                if (newComments > 0 && isNewCommentsEnabled) R.color.osnova_theme_skins_IconActive else R.color.osnova_theme_skins_TextSecondaryDefault
            )
        )

        // The badge and the plain counter take turns: exactly one of them is visible.
        binding.commentsNewText.apply {
            visibility =
                if (newComments > 0 && isNewCommentsEnabled) View.VISIBLE else View.GONE
            text =
                String.format(Locale("ru", "RU"), "+%,d", newComments)
        }

        binding.commentsText.apply {
            visibility =
                if (newComments > 0 && isNewCommentsEnabled) View.GONE else View.VISIBLE
            // Any positive count is shortened. Below 1000 it is shown with Russian digit grouping.
            // From 1001 to 1000000 it is shown as thousands with one decimal, so 1500 becomes
            // "1.5K". Above 1000000 it is shown as millions. Exactly 1000 falls to the last branch
            // and prints "1000". The comma replace makes the decimal separator a dot whatever the
            // default locale. A zero or null count shows the discuss label instead.
            text = when {
                (data?.commentsCount ?: 0) > 0 -> when {
                    data?.commentsCount ?: 0 < 1000 -> String.format(
                        Locale("ru", "RU"),
                        "%,d",
                        (data?.commentsCount ?: 0)
                    )
                    (data?.commentsCount ?: 0) in 1001..1000000 -> plusString(
                        DecimalFormat("#.#").format(
                            (data?.commentsCount
                                ?: 0).toDouble() / 1000
                        ).replace(",", "."), "K"
                    )
                    data?.commentsCount ?: 0 > 1000000 -> plusString(
                        DecimalFormat("#.#").format(
                            (data?.commentsCount
                                ?: 0).toDouble() / 1000000
                        ).replace(",", "."), "M"
                    )
                    else -> data?.commentsCount.toString()
                }
                else -> context.getString(R.string.action_discuss)
            }
        }

        // Tag, visibility and click listener are refreshed on every update. The bookmark is
        // redrawn here too, so every setData also refreshes it.
        binding.commentsButton.apply {
            tag = data?.tag
            visibility = if (data?.isCommentsEnabled == true) View.VISIBLE else View.GONE
            setOnClickListener { v -> onCommentsButtonClick(v) }
            updateBookmark()
        }

        // The repost highlight needs a positive count and either a repost by the user or an author
        // id equal to the current subsite id.
        val subsiteId = auth.getSubsite()?.id
        val isRepostEnabled = data?.repostsCount ?: 0 > 0 && (data?.isRepostedByMe ?: false || data?.repostAuthorId == subsiteId)

        binding.repostIcon.drawable.setTint(
            ContextCompat.getColor(
                context,
                if (isRepostEnabled) R.color.osnova_theme_skins_ButtonPrimaryDefault else R.color.osnova_theme_skins_TextSecondaryDefault
            )
        )

        binding.repostText.apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isRepostEnabled) R.color.osnova_theme_skins_ButtonPrimaryDefault else R.color.osnova_theme_skins_TextSecondaryDefault
                )
            )

            // Same shortening rules as the comment counter. A count of zero or null is hidden
            // below regardless of the text.
            text = when {
                (data?.repostsCount ?: 0) < 1000 -> String.format(Locale("ru", "RU"), "%,d", (data?.repostsCount ?: 0))
                (data?.repostsCount ?: 0) in 1001..1000000 -> plusString(
                    DecimalFormat("#.#").format(
                        (data?.repostsCount
                            ?: 0).toDouble() / 1000
                    ).replace(",", "."), "K"
                )
                (data?.repostsCount ?: 0) > 1000000 -> plusString(
                    DecimalFormat("#.#").format(
                        (data?.repostsCount
                            ?: 0).toDouble() / 1000000
                    ).replace(",", "."), "M"
                )
                else -> data?.repostsCount.toString()
            }

            visibility = if ((data?.repostsCount ?: 0) != 0) View.VISIBLE else View.GONE
        }

        // Shown only for an authorized user, with reposts enabled in Data, an entry type of 1 or
        // 6, and a known repost count.
        binding.repostButton.apply {
            visibility = if (
                auth.isAuthorized() &&
                data?.isRepostEnabled == true &&
                (data?.entryType in arrayOf(1, 6)) &&
                data?.repostsCount != null
            ) View.VISIBLE else View.GONE
            setOnClickListener { v -> onRepostButtonClick(this, v) }
        }

        // Recoub count, formatted by the same rules as comments and reposts.
        binding.recoubText.text = when {
            (data?.recoubsCount ?: 0) < 1000 -> String.format(Locale("ru", "RU"), "%,d", (data?.recoubsCount ?: 0))
            (data?.recoubsCount ?: 0) in 1001..1000000 -> plusString(
                DecimalFormat("#.#").format(
                    (data?.recoubsCount
                        ?: 0).toDouble() / 1000
                ).replace(",", "."), "K"
            )
            (data?.recoubsCount ?: 0) > 1000000 -> plusString(
                DecimalFormat("#.#").format(
                    (data?.recoubsCount
                        ?: 0).toDouble() / 1000000
                ).replace(",", "."), "M"
            )
            else -> data?.recoubsCount.toString()
        }

        binding.recoubButton.apply {
            visibility =
                if (data?.isRecoubEnabled == true) View.VISIBLE else View.GONE
            setOnClickListener { v -> onRecoubButtonClick(v) }
        }

        binding.shareButton.apply {
            visibility =
                if (data?.isShareEnabled == true) View.VISIBLE else View.GONE
            setOnClickListener { v -> onShareClick(v) }
        }

        // Rating and views are drawn last, and only these two honour the animate flag.
        updateLikes(animate)
        updateHits(animate)
    }

    /**
     * Same network and auth checks as voting. A missing id is sent as 0.
     */
    private fun onRepostButtonClick(thisRun: MaterialCardView, view: View) {
        if (!networkManager.isNetworkAvailable()) {
            thisRun.context.showContextToastRes(R.string.error_network_connection)
        } else if (!auth.isAuthorized()) {
            listener?.onAuthRequired()
        } else {
            listener?.onRepostClick(data?.entryId ?: 0)
        }
    }

    /**
     * Unlike the other actions, this has no network or auth check and is skipped when the id is
     * unknown.
     */
    private fun onRecoubButtonClick(view: View) {
        data?.entryId?.let {
            listener?.onRecoubClick(it)
        }
    }

    /**
     * The views row is shown only with views enabled and a count above zero. It takes the rating
     * row's place in updateLikes.
     */
    private fun updateHits(animate: Boolean) {
        binding.hitsTicker.run {
            setTextAnimated(String.format(Locale("ru", "RU"), "%,d", data?.viewsCount ?: 0), animate)
        }
        binding.hitsLayout.visibility = if (data?.isViewsCountEnabled == true && (data?.viewsCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    /**
     * The icon shape and tint both follow isFavorite. The button's visibility and listener are
     * rebound on every call.
     */
    private fun updateBookmark() {
        binding.faveIcon.apply {
            setImageResource(if (data?.isFavorite == true) R.drawable.osnova_theme_ic_entry_feed_bookmark_filled else R.drawable.osnova_theme_ic_entry_feed_bookmark)
            drawable.setTint(
                ContextCompat.getColor(
                    this.context,
                    if (data?.isFavorite == true) R.color.osnova_theme_skins_ButtonPrimaryDefault else R.color.osnova_theme_skins_TextSecondaryDefault
                )
            )
        }

        binding.faveButton.apply {
            visibility = if (data?.isFavoriteEnabled == true) View.VISIBLE else View.GONE
            setOnClickListener { v -> onBookmarkClick(this, v) }
        }
    }

    /**
     * Flips the bookmark and adjusts the count by one. For example, bookmarked with 7 favourites
     * becomes not bookmarked with 6. An unknown count is treated as 0.
     */
    private fun onBookmarkClick(thisRun: MaterialCardView, view: View) {
        if (!networkManager.isNetworkAvailable()) {
            thisRun.context.showContextToastRes(R.string.error_network_connection)
        } else if (!auth.isAuthorized()) {
            listener?.onAuthRequired()
        } else {
            val isFavorite = data?.isFavorite == true
            val favoritesCount = data?.favoritesCount ?: 0
            applyBookmark(data?.entryId ?: 0, !isFavorite, if (isFavorite) favoritesCount - 1 else favoritesCount + 1)
            view.isHapticFeedbackEnabled = true
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    /**
     * Maps a full entry into Data. Share, favourite and repost are forced on, and recoub and views
     * are forced off, so those rows hide and the rating row can show.
     */
    fun setEntry(entry: EntryPOJO, animate: Boolean) {
        setData(
            Data(
                entry.id,
                entry.type,
                entry.isCommentsEnabled,
                isShareEnabled = true,
                commentsCount = entry.counters?.getComments(),
                commentsSeenCount = entry.commentsSeenCount?.getCount(),
                repostsCount = entry.counters?.getReposts(),
                repostAuthorId = entry.subsite?.id,
                isFavorite = entry.isFavorite,
                favoritesCount = entry.counters?.getFavorites(),
                isLikesEnabled = entry.isLikesEnabled,
                isLiked = entry.likes?.isLiked(),
                isLikesHidden = entry.likes?.isHidden(),
                likesSumm = entry.likes?.getSumm(),
                likesCount = entry.likes?.getCount(),
                isFavoriteEnabled = true,
                isRepostEnabled = true,
                isRecoubEnabled = false,
                isViewsCountEnabled = false,
                isRepostedByMe = entry.isRepostedByMe,
                recoubsCount = null,
                recoubAuthorId = null,
                viewsCount = null
            ),
            animate
        )
    }

    /**
     * Same mapping as setEntry for the mini entry type; keep the two in step.
     */
    fun setEntryMini(entry: EntryPojoMini, animate: Boolean) {
        setData(
            Data(
                entry.id,
                entry.type,
                entry.isCommentsEnabled,
                isShareEnabled = true,
                commentsCount = entry.counters?.getComments(),
                commentsSeenCount = entry.commentsSeenCount?.getCount(),
                repostsCount = entry.counters?.getReposts(),
                repostAuthorId = entry.subsite?.id,
                isFavorite = entry.isFavorite,
                favoritesCount = entry.counters?.getFavorites(),
                isLikesEnabled = entry.isLikesEnabled,
                isLiked = entry.likes?.isLiked(),
                isLikesHidden = entry.likes?.isHidden(),
                likesSumm = entry.likes?.getSumm(),
                likesCount = entry.likes?.getCount(),
                isFavoriteEnabled = true,
                isRepostEnabled = true,
                isRecoubEnabled = false,
                isViewsCountEnabled = false,
                isRepostedByMe = entry.isRepostedByMe,
                recoubsCount = null,
                recoubAuthorId = null,
                viewsCount = null
            ),
            animate
        )
    }

    fun setDivider(visible: Boolean) {
        binding.divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * out asks for the write bar, which is shown only if comments are enabled. The call returns at
     * once if the bar is already in the wanted state. While a fade runs, new calls are dropped,
     * not queued.
     */
    fun animateWriteLayout(out: Boolean, animate: Boolean) {
        val show = out && data?.isCommentsEnabled == true

        when {
            show && binding.writeLayout.visibility == View.VISIBLE -> return
            !show && binding.writeLayout.visibility != View.VISIBLE -> return
        }

        if (!(animator?.isRunning ?: false)) {
            // The animated path fades the bar in from 0 or out from 1. The actions row and rating
            // row switch only when the fade ends.
            if (animate) {
                animator = ObjectAnimator.ofFloat(
                    binding.writeLayout,
                    FrameLayout.ALPHA,
                    if (show) 0F else 1F,
                    if (show) 1F else 0F).apply {
                    interpolator = LinearOutSlowInInterpolator()
                    duration = 150
                    addListener(object : AnimatorListenerAdapter() {
                        // When showing, the bar must become visible at alpha 0 at the start, or
                        // the fade-in could not be seen.
                        override fun onAnimationStart(animation: Animator) {
                            if (show) {
                                binding.writeLayout.alpha = 0f
                                binding.writeLayout.visibility = View.VISIBLE
                            }
                        }

                        // Alpha is reset to 1 so that a later switch without animation does not
                        // leave the bar transparent. The rating row follows the actions row only
                        // when likes are enabled; otherwise it keeps the visibility updateLikes
                        // gave it.
                        override fun onAnimationEnd(animation: Animator) {
                            binding.actionsLayout.visibility = if (show) View.GONE else View.VISIBLE
                            binding.writeLayout.apply {
                                alpha = 1f
                                visibility = if (show) View.VISIBLE else View.GONE
                            }

                            if (data?.isLikesEnabled == true) {
                                if (!show) {
                                    binding.ratingLayout.visibility = View.VISIBLE
                                } else {
                                    binding.ratingLayout.visibility = View.GONE
                                }
                            }
                        }
                    })
                }
                animator?.start()
            } else {
                // Without animation, the same swap happens at once.
                binding.actionsLayout.visibility = if (show) View.GONE else View.VISIBLE
                binding.writeLayout.visibility = if (show) View.VISIBLE else View.GONE
                if (data?.isLikesEnabled == true) {
                    binding.ratingLayout.visibility = if (show) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
