/*
 * Builds the footer row of a comment by inflating its layout into this frame and routing taps to
 * an optional Listener. Taps on the card, the more button and the reaction strip each become one
 * listener call, and every call goes through a null-safe listener, so nothing happens until a
 * listener is set. The element field holds the bound Footer element for CommentView users, and
 * this class never reads it.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ru.galnelio.core_utils.view.ktx.setOnClickListenerWithPoint
import ru.galnelio.feature_reaction.model.ReactionCallbacks
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentFooterBinding
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_VALUE
) : FrameLayout(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.Footer> {
    /**
     * Returning this lets CommentView users handle the widget as a plain View.
     */
    override val view: View get() = this

    interface Listener {
        fun onReplyClick()
        fun onReactionClick(position: Int)
        fun onMoreClick()
        fun onCommentClick()
        fun onReactionsLongClick(point: Point)
    }

    internal val binding: WidgetCommentFooterBinding
    var listener: Listener? = null
    override var element: CommentBuilder.Element.Footer? = null

    init {
        // Inflating with this as parent but attachToRoot false keeps the root's layout params, and
        // addView then attaches it explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_comment_footer, this, false)
        addView(view)

        // The binding is built from the inflated root, so it has to come after inflation; being a
        // val, it must be assigned here in init.
        binding = WidgetCommentFooterBinding.bind(view)

        // Click handlers
        binding.card.setOnClickListener { listener?.onCommentClick() }
        binding.button.setOnClickListenerWithPoint { listener?.onMoreClick() }

        // Reaction events are mapped onto listener calls: a reaction by its id, the donation
        // reaction's tap and long tap.
        binding.reactions.callbacks = ReactionCallbacks(
            onReactionClicked = { reactionId -> listener?.onReactionClick(reactionId) },
            onDonationClicked = { listener?.onReplyClick() },
            onDonationLongClicked = { listener?.onMoreClick() },
        )
    }

    companion object {
        const val NO_VALUE = 0
    }
}
