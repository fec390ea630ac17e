/*
 * Builds the comment composer: an inflated input, reply panel and mentions list, plus a hint text
 * view added last and hidden at start. Events from the input and reply children are forwarded to
 * one external Listener, and each forward does nothing while that listener is unset.
 * setAdditionalData switches between reply, edit and plain modes. It updates the input's edit
 * mode, the reply panel text and the reply panel height, which setPanelState animates. Drafts,
 * quotes, loading and mentions are handed straight to the child views.
 */
package ru.galnelio.osnova.view.widget.comments

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentCreateViewBinding
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView

class CommentCreateView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * FrameLayout before init runs.
     */
    internal val binding = WidgetCommentCreateViewBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: Listener? = null
    internal val hintView: AppCompatTextView

    /**
     * Kept between calls so that a new state change can cancel an animation that is still running.
     */
    private var animator: ValueAnimator? = null
    /**
     * Becomes true whenever setAdditionalData receives a Reply or Edit, and false for null.
     */
    internal var hasAdditionalData = false
    private var panelState = initialState
    /**
     * Holds the branches of the last Reply and is cleared for Edit or null.
     */
    private var replyBranches: List<ListItem>? = null

    init {
        val backgroundColor = context.getColor(R.color.white)
        val hintColor = context.getColor(R.color.comment_create_hint)

        // Fills the whole frame and is added after the inflated children, so when made visible it
        // is drawn over them.
        hintView = AppCompatTextView(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            it.gravity = Gravity.CENTER_VERTICAL
            val params = it.layoutParams as MarginLayoutParams
            it.setPadding(
                dpToPxSystemInt(12), dpToPxSystemInt(14), dpToPxSystemInt(12), dpToPxSystemInt(14)
            )
            it.layoutParams = params
            it.setTextAppearance(ru.galnelio.core_design.R.style.Base_Text_Bold)
            it.setBackgroundColor(backgroundColor)
            it.setTextColor(hintColor)
            it.isClickable = true
            it.isFocusable = true
            it.visibility = View.GONE
        }

        val inputListener: CommentInputView.Listener = object : CommentInputView.Listener {
            override fun onDonateRequested() {
                // The donate request is dropped when no listener is attached.
                val fragmentListener = listener ?: return
                fragmentListener.launchDonate()
            }

            override fun onSendRequested() {
                // Sends whatever the input currently holds; it is not cleared here.
                listener?.sendComment(binding.input.text)
            }

            override fun onGifAttachRequested() {
                listener?.attachGif()
            }

            override fun onImageAttachRequested() {
                listener?.attachImage()
            }

            override fun onMentionAtRequested() {
                listener?.requestMention()
            }

            override fun onStateChanged(isActive: Boolean) {
                listener?.onInputStateChanged(isActive)
            }
        }

        val replyListener: CommentReplyView.Listener = object : CommentReplyView.Listener {
            override fun onReplyClicked() {
                val fragmentListener = listener ?: return
                fragmentListener.openCommentFromReplyState()
            }
        }

        setBackgroundColor(backgroundColor)
        binding.input.listener = inputListener
        binding.reply.listener = replyListener
        // Added last, so it sits above the binding's views in drawing order.
        addView(hintView)
    }

    // 1 expands the reply panel, initialState collapses it
    fun setPanelState(state: Int) {
        // Repeating the current state returns early, so an expand or collapse is not restarted.
        if (panelState == state) return
        panelState = state

        // Without the cancel, the old animator's update listener would keep writing heights while
        // the new one runs.
        if (animator?.isRunning == true) animator?.cancel()

        // For example, with StandardHeight at 48px, state 1 animates the reply height 0→48 and
        // initialState animates 48→0. Any other value gives no animator, but panelState still
        // takes it.
        val height = context.resources.getDimension(R.dimen.StandardHeight).toInt()

        animator = when (state) {
            initialState -> ValueAnimator.ofInt(height, 0)
            1 -> ValueAnimator.ofInt(0, height)
            else -> null
        }

        // Reassigning the same params object on each frame makes the reply view lay out again at
        // the new height.
        animator?.addUpdateListener { animation ->
            binding.reply.layoutParams = binding.reply.layoutParams.also { params ->
                params.height = animation.animatedValue as Int
            }
        }
        animator?.duration = 100
        animator?.start()
    }

    fun getText(): String {
        return binding.input.text
    }

    fun setAdditionalData(data: AdditionalData?) {
        val hasText = binding.input.hasAttachesOrText
        val hasAdditionalData = data != null

        this.hasAdditionalData = hasAdditionalData
        // A Reply or Edit expands the panel, and null collapses it.
        setPanelState(if (hasAdditionalData) 1 else initialState)

        when (data) {
            is Reply -> {
                // Shows the reply target's name with the reply icon and passes the Reply itself to
                // the input as its edit mode.
                binding.reply.showReplyTarget(data.name, false)
                binding.input.setEditMode(data)
                replyBranches = data.showBranches
            }
            is Edit -> {
                // Passing isEdit true makes the reply view ignore the text and show its own edit
                // label and icon.
                binding.reply.showReplyTarget(null, true)
                binding.input.setEditMode(data)
                replyBranches = null
            }
            null -> {
                binding.input.setEditMode(null)
                replyBranches = null
            }
        }
    }

    fun setCommentContent(content: CommentContent?) {
        // Draft replaces the input text, Quote appends to it, and null clears the draft.
        when (content) {
            is CommentContent.Draft -> binding.input.setDraft(content.text)
            is CommentContent.Quote -> binding.input.appendQuotedText(content.text)
            null -> binding.input.setDraft(null)
        }
    }

    fun setLoading(loading: Boolean) {
        binding.input.setLoading(loading)
    }

    fun setMentionListener(listener: MentionEditTextView.Listener) {
        binding.input.setMentionListener(listener)
    }

    fun setMentions(mentions: List<ListItem>) {
        binding.mentions.setMentions(mentions)
    }

    interface Listener {
        fun launchDonate()
        fun openCommentFromReplyState()
        fun sendComment(text: String)
        fun attachGif()
        fun attachImage()
        fun requestMention()
        fun onInputStateChanged(isActive: Boolean)
    }

    /**
     * Sealed, so the when in setAdditionalData covers every case without an else.
     */
    sealed class AdditionalData

    data class Edit(
        val commentId: Long,
        val text: String?,
        val inAppTagName: String
    ) : AdditionalData()

    data class Reply(
        val id: Long,
        val showBranches: List<ListItem>,
        val name: String?,
        val isEdit: Boolean = false
    ) : AdditionalData()

    sealed interface CommentContent {
        data class Draft(val text: String) : CommentContent
        data class Quote(val text: String) : CommentContent
    }

    /**
     * Commenting availability. Every variant except Available carries a message, and the plus-user
     * and subscriber variants also carry canEdit.
     */
    sealed interface CommentState {
        data object Available : CommentState
        data class Disabled(val message: String) : CommentState
        data class OnlyPlusUsers(val message: String, val canEdit: Boolean) : CommentState
        data class OnlySubscribers(val message: String, val canEdit: Boolean) : CommentState
        data class OnlyWithDonation(val message: String) : CommentState
    }

    companion object {
        /**
         * Collapsed state. setPanelState animates the reply height down to 0 for it.
         */
        private const val initialState = 0
    }
}
