/*
 * Implements a message input bar that sits inside a FrameLayout and wraps an inflated layout
 * reached through a view binding. Typing, attachments and reply data all feed a single send-button
 * rule. Text changes re-evaluate whether the send button shows and send a throttled typing notice
 * to the listener's view model. The blocked, pending-acceptance and no-plus modes fade their own
 * overlay layouts in or out. Each mode setter, along with the reply-mode setter, recomputes the
 * keyboard actions row from all four flags, so the final state does not depend on the order in
 * which they are set.
 */
package ru.galnelio.osnova.view.widget.messages

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.WidgetEnterMessageBinding
import ru.galnelio.osnova.mvvm.fragment.ChatEnterListener
import ru.galnelio.osnova.view.widget.OsnovaEditText
import unnamed.MessageEnterClickListener

class MessageEnterView: FrameLayout {

    /*
     * Constructor
     */

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding
        // below can bind to the returned root view.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_enter_message, this, false)
        addView(view)
        // The binding is a val declared further down, so it must be assigned here before any
        // listener or property setter touches it.
        binding = WidgetEnterMessageBinding.bind(view)

        // Each button gets its own MessageEnterClickListener instance, told apart by the integer
        // passed with this view.
        binding.emojiButton.setOnClickListener(MessageEnterClickListener(this, 0))
        binding.sendButton.setOnClickListener(MessageEnterClickListener(this, 1))
        binding.contextButton.setOnClickListener(MessageEnterClickListener(this, 2))
        binding.replyButton.setOnClickListener(MessageEnterClickListener(this, 3))
        binding.attachButton.setOnClickListener(MessageEnterClickListener(this, 4))
        binding.keyboardActions.setOnClickListener(MessageEnterClickListener(this, 5))
        binding.replyCloseButton.setOnClickListener(MessageEnterClickListener(this, 6))
        binding.plusButton.setOnClickListener(MessageEnterClickListener(this, 7))
        binding.text.addTextChangedListener(
            object: OsnovaEditText.TextWatcher {
                // This watcher keeps its own state: the time of the last typing notice and the
                // text length after the previous change.
                var lastEditTime = 0L
                var lastLength = 0

                override fun afterTextChanged(editable: Editable?) {
                    val now = System.currentTimeMillis()
                    val length = editable?.length ?: 0
                    // Every edit re-runs the send-button rule with animation, so clearing the text
                    // hides the button and typing the first character shows it.
                    updateSendVisibility(canSend, true)

                    // Notify about typing at most once every 2 seconds while the text grows
                    if (lastLength < length
                        && lastEditTime + 2000 < now) {
                        lastEditTime = now

                        (listener as ChatEnterListener?)?.fragment?.viewModel?.onTyping()
                    }

                    // The length is stored after every change, not only after a notice. Going from
                    // 5 characters to 4 sends nothing; going from 4 back to 5 sends a notice only
                    // if more than 2000 ms have passed since the last one.
                    lastLength = length
                }
            }
        )

        // The first pass is not animated, because the view has not been laid out yet.
        updateSendVisibility(!binding.text.text.isNullOrEmpty(), false)

        binding.attachments.adapter = attachmentsAdapter
        binding.attachments.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The gradient runs from the text origin to (text width, text size), so the two colours
        // span the drawn glyphs diagonally. REPEAT tiles the gradient beyond that box.
        val gradientWidth: Float = binding.plusButton.paint.measureText(binding.plusButton.text.toString())
        val gradientHeight: Float = binding.plusButton.textSize
        binding.plusButton.paint.shader = LinearGradient(
            0f, 0f, gradientWidth, gradientHeight,
            intArrayOf(context.getColor(R.color.colorMainGradientEnd), context.getColor(R.color.colorMain)),
            null,
            Shader.TileMode.REPEAT
        )
    }

    /*
     * Public properties
     */

    var listener: Listener? = null

    /**
     * Setting an equal value returns early. Otherwise the author name and the reply text, or an
     * attachment placeholder, are written into the reply views.
     */
    var replyData: MessageReplyData? = null
        set(value) {
            if (value == field) return
            field = value
            binding.replyAuthor.text = replyData?.authorName
            // An empty or null reply text counts as a media reply. It shows the attach icon and
            // the placeholder string in place of the text.
            val attachments = replyData?.text.isNullOrEmpty()
            binding.replyMessageAttachIcon.visibility = if (attachments) View.VISIBLE else View.GONE
            if (attachments) binding.replyText.text = context.getText(R.string.messenger_media_attach)
            else binding.replyText.text = value?.text
        }

    /**
     * The keyboard actions row shows only in reply mode, and only when none of the
     * pending-acceptance, blocked or no-plus modes is on.
     */
    var replyToMessageMode = false
        set(value) {
            if (value == field) return
            field = value

            setKeyboardMode(!(pendingAcceptanceMode || blockedMode || noPlusMode) && value)
        }

    var noPlusMode = false
        set(value) {
            if (value == field) return
            field = value

            // The fade runs only when the layout's current visibility disagrees with the new mode,
            // which avoids replaying it on a view already in that state.
            if ((value && binding.noPlusLayout.visibility != View.VISIBLE) || (!value && binding.noPlusLayout.visibility != View.GONE)) {
                ObjectAnimator.ofFloat(binding.noPlusLayout, ALPHA, if (value) 0f else 1f, if (value) 1f else 0f).also {
                    it.duration = 150
                    it.interpolator = LinearOutSlowInInterpolator()

                    // On show, the layout becomes visible at alpha 0 when the fade starts, so the
                    // fade-in is seen. On hide, it stays visible until the fade-out ends and is
                    // then set GONE with its alpha reset to 1 for the next show.
                    it.doOnStart {
                        if (value) {
                            binding.noPlusLayout.alpha = 0f
                            binding.noPlusLayout.visibility = View.VISIBLE
                        }
                    }

                    it.doOnEnd {
                        if (!value) {
                            binding.noPlusLayout.alpha = 1f
                            binding.noPlusLayout.visibility = View.GONE
                        }
                    }
                }
                .start()
            }

            // Turning no-plus mode on forces the keyboard actions off. Turning it off restores
            // them only if reply mode is on and the other blocking modes are off.
            setKeyboardMode(!(pendingAcceptanceMode || blockedMode || noPlusMode) && replyToMessageMode)
        }

    var pendingAcceptanceMode = false
        set(value) {
            if (value == field) return
            field = value

            // Same fade pattern as the no-plus layout, applied to the actions layout.
            if ((value && binding.actionsLayout.visibility != View.VISIBLE) || (!value && binding.actionsLayout.visibility != View.GONE)) {
                ObjectAnimator.ofFloat(binding.actionsLayout, ALPHA, if (value) 0f else 1f, if (value) 1f else 0f).also {
                    it.duration = 150
                    it.interpolator = LinearOutSlowInInterpolator()

                    it.doOnStart {
                        if (value) {
                            binding.actionsLayout.alpha = 0f
                            binding.actionsLayout.visibility = View.VISIBLE
                        }
                    }

                    it.doOnEnd {
                        if (!value) {
                            binding.actionsLayout.alpha = 1f
                            binding.actionsLayout.visibility = View.GONE
                        }
                    }
                }
                .start()
            }

            setKeyboardMode(!(pendingAcceptanceMode || blockedMode || noPlusMode) && replyToMessageMode)

            // 10 sets bits 2 and 8 and clears bit 4, so the reply and context buttons show while
            // the attach button is hidden. Leaving this mode does not change actionMenuItems.
            if (pendingAcceptanceMode) {
                // Reply and context buttons
                actionMenuItems = 10
            }
        }

    var blockedMode = false
        set(value) {
            if (value == field) return
            field = value

            // Same fade pattern, applied to the block text.
            if ((value && binding.blockText.visibility != View.VISIBLE) || (!value && binding.blockText.visibility != View.GONE)) {
                ObjectAnimator.ofFloat(binding.blockText, ALPHA, if (value) 0f else 1f, if (value) 1f else 0f).also {
                    it.duration = 150
                    it.interpolator = LinearOutSlowInInterpolator()

                    it.doOnStart {
                        if (value) {
                            binding.blockText.alpha = 0f
                            binding.blockText.visibility = View.VISIBLE
                        }
                    }

                    it.doOnEnd {
                        if (!value) {
                            binding.blockText.alpha = 1f
                            binding.blockText.visibility = View.GONE
                        }
                    }
                }
                .start()
            }

            setKeyboardMode(!(pendingAcceptanceMode || blockedMode || noPlusMode) && replyToMessageMode)
        }

    /*
     * Actions
     */

    // Bit flags: 2 - reply button, 4 - attach button, 8 - context button
    private var actionMenuItems: Int? = null
        set(value) {
            // A null value is stored but changes no button. Only the reply button fades; the
            // attach and context buttons switch visibility at once.
            if (value == field) return
            field = value

            if (value != null) {
                ((value and 2) == 2).also { replyVisible ->
                    if ((replyVisible && binding.replyButton.visibility == View.VISIBLE) ||
                        (!replyVisible && binding.replyButton.visibility == View.GONE)) return@also

                    ObjectAnimator.ofFloat(binding.replyButton, ALPHA, if (replyVisible) 0f else 1f, if (replyVisible) 1f else 0f).also {
                        it.duration = 150
                        it.interpolator = LinearOutSlowInInterpolator()

                        it.doOnStart {
                            if (replyVisible) {
                                binding.replyButton.alpha = 0f
                                binding.replyButton.visibility = View.VISIBLE
                            }
                        }

                        it.doOnEnd {
                            if (!replyVisible) {
                                binding.replyButton.alpha = 1f
                                binding.replyButton.visibility = View.GONE
                            }
                        }
                    }
                    .start()
                }

                ((value and 4) == 4).also {
                    binding.attachButton.visibility = if (it) View.VISIBLE else View.GONE
                }
                ((value and 8) == 8).also {
                    binding.contextButton.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }

    /*
     * Other properties
     */

    private var attachMode = false
        set(value) {
            if (value == field) return
            field = value

            binding.attachments.visibility = if (attachMode) View.VISIBLE else View.GONE
        }

    /**
     * Created lazily on first access, which happens when the constructor assigns it to the
     * attachments list.
     */
    private val attachmentsAdapter by lazy {
        ListAdapter()
    }

    /**
     * True when there is text or the attachment list is non-empty. Empty text with no attachments
     * gives false; empty text with one attachment gives true.
     */
    private val canSend: Boolean
        get() = !(binding.text.text?.toString().isNullOrEmpty() && !attachMode)

    /*
     * Public methods
     */

    fun updateSendVisibility(noPlus: Boolean, animate: Boolean) {
        // The noPlus argument is the desired visibility of the send button. The call returns early
        // when the button already matches it.
        if (noPlus && binding.sendButton.visibility == View.VISIBLE ||
            !noPlus && binding.sendButton.visibility == View.GONE) return

        if (!animate) {
            binding.sendButton.visibility = if (noPlus) View.VISIBLE else View.GONE
            return
        }

        // The send button's visibility is changed through a cloned ConstraintSet.
        // beginDelayedTransition must run before applyTo, so the resulting layout change animates
        // over 100 ms.
        val transition = AutoTransition().also { it.setDuration(100) }
        val changeSet = ConstraintSet().also { it.clone(binding.inputLayout) }
        changeSet.getConstraint(binding.sendButton.id).propertySet.visibility = if (noPlus) View.VISIBLE else View.GONE
        TransitionManager.beginDelayedTransition(binding.inputLayout, transition)
        changeSet.applyTo(binding.inputLayout)
    }

    /**
     * Enabling also raises the soft keyboard on the text field. Disabling only hides the actions
     * row and leaves the keyboard as it is.
     */
    fun setKeyboardMode(enable: Boolean) {
        if (enable && binding.keyboardActions.visibility == View.VISIBLE) return
        if (!enable && binding.keyboardActions.visibility == View.GONE) return

        if (enable) binding.text.showKeyboard()
        binding.keyboardActions.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setAttaches(list: List<ListItem>) {
        val hasAttaches = list.isNotEmpty()

        attachmentsAdapter.submitList(list)

        // attachMode must be updated before the send check below, because canSend reads it.
        attachMode = hasAttaches

        updateSendVisibility(canSend, true)
    }

    /**
     * Sets only the text of the block message. Whether it shows is controlled by blockedMode.
     */
    fun setBlockedData(data: String?) {
        binding.blockText.text = data
    }

    fun setText(text: String) {
        binding.text.setText(text)
    }

    /*
     * Binding
     */

    internal val binding: WidgetEnterMessageBinding

    /*
     * Constants
     */

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /*
     * Listener
     */

    interface Listener

    /**
     * The replyData setter reads authorName and text from this class.
     */
    data class MessageReplyData(
        val id: String,
        val authorName: String?,
        val text: String?,
        val hasAttaches: Boolean
    )
}
