/*
 * Renders an author header for an entry: avatar, name, plus badge, rating, an optional summary, a
 * write button and a subscribe action button. setData is the entry point. It fills each part
 * through the public setters and ends with setSubscribeState. Callers can also call
 * setSubscribeState on its own to show a subscription change, with or without animation. Clicks go
 * to the Listener, and any action that needs a session checks Auth first and falls back to
 * onAuthRequired.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.galnelio.dtf.R
import ru.galnelio.osnova.common.R as commonR
import ru.galnelio.osnova.databinding.WidgetAuthorBinding
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.ktx.setScoreColor
import ru.galnelio.osnova.ktx.setSignedNumber
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthListener
import ru.galnelio.osnova.modules.offline.OfflineUtils
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

@AndroidEntryPoint(BlockView::class)
class AuthorBlockView(
    context: Context,
    attributeSet: AttributeSet?
) : Hilt_AuthorBlockView<AuthorBlockView.Data>(context, attributeSet) {

    data class Data(
        val entryId: Int,
        val id: Int?,
        val tag: String,
        var avatar: String?,
        var name: String?,
        var isPlus: Boolean,
        var rating: Long,
        var type: Int?,
        val isAvailableForMessenger: Boolean?,
        var isSubscribed: Boolean,
        var isSubscribedToNewPosts: Boolean,
        var description: String?
    )

    /**
     * Extends AuthListener, whose onAuthRequired is called by both buttons when the user is not
     * authorized.
     */
    interface Listener : AuthListener {
        fun onPlusBadgeClicked()
        fun onAuthorClicked(id: Int)
        fun onMessageClicked(id: Int)
        fun subscribe(target: Int, tag: String, isGlobal: Boolean)
        fun unsubscribe(id: Int, isDirectly: Boolean): Job
    }

    @Inject
    lateinit var auth: Auth

    var listener: Listener? = null
    private val binding = WidgetAuthorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved on first access from setData and then kept; with no current subsite it is null.
     */
    private val myId by lazy { auth.currentSubsite()?.id }

    init {
        // Outlined cards use a stroke instead of elevation
        val elevation = if (context.resources.getBoolean(commonR.bool.outlined_cards)) 0f else 4f.dpToPxFloat(context)
        binding.writeButton.cardElevation = elevation
        binding.writeButton.strokeWidth =
            if (context.resources.getBoolean(commonR.bool.outlined_cards)) resources.getDimension(R.dimen.osnova_theme_stroke_width).toInt() else 0
        binding.actionButton.cardElevation =
            if (context.resources.getBoolean(commonR.bool.outlined_cards)) 0f else 4f.dpToPxFloat(context)
        binding.actionButton.strokeWidth =
            if (context.resources.getBoolean(commonR.bool.outlined_cards)) resources.getDimension(R.dimen.osnova_theme_stroke_width).toInt() else 0
    }

    fun loadAvatar(avatarUrl: String?) {
        // Builds the request in OfflineUtils scope from the entry id and the URL, then resizes it
        // to 32 dp square and center-crops it; one placeholder covers both loading and failure.
        OfflineUtils.run { Picasso.get().loadImage(context, blockData.entryId, avatarUrl, avatarUrl) }
            .resize(32.dpToPx(context), 32.dpToPx(context))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_rectangle_placeholder)
            .error(R.drawable.osnova_common_rectangle_placeholder)
            .into(binding.avatarImage)
    }

    /**
     * Call after the action button's visibility is set, because the write button's end margin is
     * read from it: 4 dp when the action button shows, 12 dp otherwise.
     */
    fun setSubscribeState(isSubscribed: Boolean, isSubscribedToNew: Boolean, animated: Boolean) {
        (binding.writeButton.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
            (if (binding.actionButton.visibility == View.VISIBLE) 4 else 12).dpToPx(context)
        // Reassigning the same params makes the view request layout so the new margin takes
        // effect; the action button below does the same for its width.
        binding.writeButton.layoutParams = binding.writeButton.layoutParams
        (binding.actionButton.layoutParams as ConstraintLayout.LayoutParams).width =
            if (isSubscribed) 36.dpToPx(context) else 0
        binding.actionButton.layoutParams = binding.actionButton.layoutParams
        // The lambda captures this call's isSubscribed and isSubscribedToNew, so each call
        // replaces it with one that matches the state just shown.
        binding.actionButton.setOnClickListener {
            if (auth.isAuthorized()) {
                if (isSubscribed) {
                    // A null author id is sent as 0; isDirectly is true when the user is not
                    // subscribed to new posts.
                    listener?.unsubscribe(blockData.id ?: 0, !isSubscribedToNew)
                } else {
                    // Reached only when isSubscribed is false, so isGlobal is always true here.
                    listener?.subscribe(blockData.id ?: 0, blockData.tag, !isSubscribed)
                }
            } else {
                listener?.onAuthRequired()
            }
        }

        updateConstraints(isSubscribed, animated)
        binding.buttonActionIcon.setImageResource(
            if (isSubscribed) {
                R.drawable.osnova_theme_ic_subscribe_thread_2
            } else {
                R.drawable.osnova_theme_ic_subscribe_24
            }
        )

        if (animated) {
            // Animates to the same absolute angle, 45 or 0, that the unanimated branch sets.
            binding.buttonActionIcon.animate()
                .rotation(if (isSubscribed && isSubscribedToNew) 45f else 0f)
                .setDuration(250)
                .setInterpolator(LinearInterpolator())
                .start()
        } else {
            // Example: subscribed and subscribed to new posts gives 45 degrees; subscribed alone,
            // or not subscribed, gives 0.
            binding.buttonActionIcon.rotation = if (isSubscribed && isSubscribedToNew) 45f else 0f
        }

        // The tint follows the same condition as the rotation: the primary button color only when
        // both flags are true, the primary text color otherwise.
        binding.buttonActionIcon.drawable.setTint(
            ContextCompat.getColor(
                context,
                if (isSubscribed && isSubscribedToNew) {
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                } else {
                    R.color.osnova_theme_skins_TextPrimaryDefault
                }
            )
        )

        // The label shows only while unsubscribed, when the action button stretches instead of
        // being a 36 dp square.
        binding.buttonActionText.isVisible = !isSubscribed
    }

    fun updateSummary(summary: String?, type: Int?) {
        // The summary hides when it is null or empty, or when type is 2 or 3 even if text is
        // present; the markdown is still set either way.
        val shouldHide = summary.isNullOrEmpty() || listOf(2, 3).contains(type)
        binding.summaryText.setMarkdown(summary, true)
        binding.summaryText.markdownDelegateClickListener = markdownDelegateClickListener
        binding.summaryText.isVisible = !shouldHide

        // Clones the current userLayout so only the name layout's links change: with the summary
        // hidden, the name is pinned to the parent's top and bottom; with it shown, its bottom is
        // tied to the guideline.
        ConstraintSet().apply {
            clone(binding.userLayout)
            if (shouldHide) {
                connect(binding.nameLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(binding.nameLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            } else {
                connect(binding.nameLayout.id, ConstraintSet.BOTTOM, binding.guideline.id, ConstraintSet.TOP)
            }
            applyTo(binding.userLayout)
        }
    }

    fun setNameText(name: String?) {
        binding.authorName.text = name
    }

    fun setPlusBadgeVisible(isPlus: Boolean) {
        binding.plusBadgeImage.isVisible = isPlus
    }

    fun updateRating(rating: Long?, type: Int?) {
        binding.ratingText.setSignedNumber(rating)
        binding.ratingText.setScoreColor(rating)
        // Hidden for the same types 2 and 3 that hide the summary; the text and color are still
        // set.
        binding.ratingText.isVisible = type != 2 && type != 3
    }

    /**
     * Subscribed: the write button ends at the action button, whose start is cleared and whose
     * width is 36 dp. Unsubscribed: both buttons attach to the center guideline, and width 0 means
     * match constraint, so the action button fills the space up to its end constraint.
     */
    private fun updateConstraints(isSubscribed: Boolean, animate: Boolean) {
        ConstraintSet().apply {
            clone(binding.root)
            connect(
                binding.writeButton.id,
                ConstraintSet.END,
                if (isSubscribed) binding.actionButton.id else binding.centerGuideline.id,
                ConstraintSet.START
            )
            if (isSubscribed) {
                clear(binding.actionButton.id, ConstraintSet.START)
            } else {
                connect(
                    binding.actionButton.id,
                    ConstraintSet.START,
                    binding.centerGuideline.id,
                    ConstraintSet.START
                )
            }
            constrainWidth(
                binding.actionButton.id,
                if (isSubscribed) 36.dpToPx(context) else 0
            )

            // beginDelayedTransition must run before applyTo so the 100 ms AutoTransition captures
            // the change; without it the buttons jump.
            if (animate) {
                val transition = AutoTransition().apply { duration = 100 }
                TransitionManager.beginDelayedTransition(binding.root, transition)
            }

            applyTo(binding.root)
        }
    }

    override fun setData(data: Data) {
        super.setData(data)

        loadAvatar(data.avatar)
        setNameText(data.name)
        setPlusBadgeVisible(data.isPlus)
        updateRating(data.rating, data.type)
        updateSummary(data.description, data.type)

        binding.plusBadgeImage.setOnClickListener {
            listener?.onPlusBadgeClicked()
        }

        binding.userCard.setOnClickListener {
            listener?.onAuthorClicked(data.id ?: 0)
        }

        // Both buttons hide for the user's own block. Example: myId 5 and data.id 5 hide them, and
        // so do a null id and a null myId.
        binding.writeButton.isVisible = data.id != myId
        binding.actionButton.isVisible = data.id != myId

        binding.writeButton.setOnClickListener {
            if (auth.isAuthorized()) {
                // An authorized click does nothing unless messaging is explicitly true and the id
                // is known; a null flag counts as unavailable.
                if (data.isAvailableForMessenger == true && data.id != null) {
                    listener?.onMessageClicked(data.id)
                }
            } else {
                listener?.onAuthRequired()
            }
        }

        // Runs last and without animation, after the visibility above is set, so the margin uses
        // the current visibility.
        setSubscribeState(data.isSubscribed, data.isSubscribedToNewPosts, false)
    }
}
