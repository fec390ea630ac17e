/*
 * A horizontal bar above the comment input that shows either a reply target or an edit label with
 * a matching icon. Clicks on its label, text or icon all report one onReplyClicked event to the
 * listener. Its own height is set to StandardHeight, and the owning CommentCreateView animates the
 * height through the layout params.
 */
package ru.galnelio.osnova.view.widget.comments

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone

import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentReplyViewBinding

class CommentReplyView : LinearLayoutCompat {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var listener: Listener? = null

    private val binding = WidgetCommentReplyViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val horizontalPadding = dpToPxInt(12, context)
        val verticalPadding = dpToPxInt(6, context)
        val viewHeight = context.resources.getDimension(ru.galnelio.core_design.R.dimen.StandardHeight).toInt()

        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        background = context.getDrawable(R.color.comment_reply_background)

        binding.icon.imageTintList = ResourcesCompat.getColorStateList(
            context.resources,
            ru.galnelio.core_design.R.color.alizarin,
            context.theme
        )

        // Applies only when layout params already exist at construction. The bar then takes
        // StandardHeight and fills the parent's width.
        layoutParams?.let {
            it.height = viewHeight
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // All three children report the same event, so tapping anywhere on the bar's content reads
        // as one action. The debounced listener guards against repeated taps.
        binding.replyLabel.setDebounceOnClickListener { listener?.onReplyClicked() }
        binding.timeLabel.setDebounceOnClickListener { listener?.onReplyClicked() }
        binding.icon.setDebounceOnClickListener { listener?.onReplyClicked() }

        // Only bottom padding is set vertically, matching Gravity.BOTTOM, so the content hugs the
        // lower edge as the height animates.
        setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
    }

    fun showReplyTarget(text: String?, isEdit: Boolean) {
        // In edit mode the text argument is ignored and the edit string is shown instead.
        // Otherwise the text is shown even if it is null.
        val textValue = if (isEdit) context.getString(ru.galnelio.core_design.R.string.comment_edit_text) else text
        val icon = if (isEdit) R.drawable.uikit_modal_edit_icon else R.drawable.reply_icon

        // The reply label is hidden in edit mode and shown again for a reply, so switching modes
        // restores it.
        binding.replyLabel.isGone = isEdit
        binding.timeLabel.text = textValue
        binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, icon))
    }

    interface Listener {
        fun onReplyClicked()
    }
}
