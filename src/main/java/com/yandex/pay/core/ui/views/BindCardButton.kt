/*
 * Draws a bind-card button that switches among normal, disabled, progress, done and error looks,
 * chosen by state and disabled. The properties are plain fields, so callers assign them and then
 * call update(), which dispatches to one show*State method that sets the background, title text
 * and color, trailing icon, progress bar visibility and focus and click flags. Clicks go through
 * handleClick, which forwards to onClick only for an enabled NORMAL button.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayBindCardButtonBinding
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.extensions.makeVisible
import com.yandex.pay.core.ui.views.interfaces.IBindCardButtonView

/**
 * Bind Card button in loadable state
 */
class BindCardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IBindCardButtonView {

    /**
     * Variable to hold reference to binding for view
     */
    private val binding: YandexpayBindCardButtonBinding

    /**
     * Title of the button
     */
    override var title: String = ""

    /**
     * UI click listener of the button
     */
    override var onClick: () -> Unit = {}

    /**
     * State of the button
     */
    override var state: IBindCardButtonView.State = IBindCardButtonView.State.NORMAL

    /**
     * Button disabled state
     */
    override var disabled: Boolean = false

    init {
        binding = YandexpayBindCardButtonBinding.inflate(LayoutInflater.from(context), this)

        // Starts focusable and clickable; update() below then recomputes these flags for the
        // initial NORMAL, enabled state.
        isFocusable = true
        isClickable = true

        background = ResourcesCompat.getDrawable(resources,R.drawable.bind_card_button_background, context.theme)
        foreground = ResourcesCompat.getDrawable(resources,R.drawable.bind_card_button_foreground, context.theme)

        // SRC_IN keeps the spinner's alpha but replaces its colors with the progress color,
        // matching the progress title text.
        binding.yandexpayProgressBar.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.bind_card_button_progress, context.theme),
            PorterDuff.Mode.SRC_IN
        )

        // Routing clicks through handleClick keeps the state check in force even while the view is
        // still clickable.
        setOnClickListener { handleClick() }

        update()
    }

    /**
     * Function to handle button click
     */
    private fun handleClick() {
        // Both conditions read the fields directly, so a button whose state was set to PROGRESS
        // but not yet updated already ignores clicks.
        if (!disabled && state == IBindCardButtonView.State.NORMAL) {
            onClick()
        }
    }

    /**
     * Function to show Done state of the button
     */
    private fun showDoneState() {
        makeGone(binding.yandexpayProgressBar)
        // Done and progress turn off focus and clicks but leave isEnabled as the previous state
        // left it.
        isFocusable = false
        isClickable = false
        background = ResourcesCompat.getDrawable(resources,R.drawable.bind_card_button_background_done, context.theme)
        // Done shows a fixed string resource instead of title; error and normal show title.
        binding.yandexpayBindCardButtonTitle.setText(R.string.bind_card_done)
        binding.yandexpayBindCardButtonTitle.setTextColor(ResourcesCompat.d(resources, R.color.bind_card_button_text_done, context.theme))
        binding.yandexpayBindCardButtonTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_bind_card_done, 0)
        makeVisible(binding.yandexpayBindCardButtonTitle)
    }

    /**
     * Function to show Error state of the button
     */
    private fun showErrorState() {
        makeGone(binding.yandexpayProgressBar)
        isFocusable = false
        isClickable = false
        // Error forces isEnabled back on, undoing a disabled NORMAL state, while still refusing
        // focus and clicks.
        isEnabled = true
        background = ResourcesCompat.getDrawable(resources, R.drawable.bind_card_button_background_error, context.theme)
        binding.yandexpayBindCardButtonTitle.setTextColor(ResourcesCompat.d(resources, R.color.bind_card_button_text_error, context.theme))
        binding.yandexpayBindCardButtonTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_bind_card_error, 0)
        binding.yandexpayBindCardButtonTitle.text = title
        makeVisible(binding.yandexpayBindCardButtonTitle)
    }

    /**
     * Function to show Normal state of the button
     */
    private fun showNormalState() {
        makeGone(binding.yandexpayProgressBar)
        // Only the normal state reads disabled: for example disabled = true gives a non-focusable,
        // non-clickable, disabled view with the disabled background and text color.
        isFocusable = !disabled
        isClickable = !disabled
        isEnabled = !disabled

        background = ResourcesCompat.getDrawable(resources,
            when (disabled) {
                true -> R.drawable.bind_card_button_background_disabled
                false -> R.drawable.bind_card_button_background
            },
            context.theme
        )

        binding.yandexpayBindCardButtonTitle.setTextColor(
            ResourcesCompat.d(resources, when (disabled) {
                true -> R.color.bind_card_button_text_disabled
                false -> R.color.bind_card_button_text
            }, context.theme)
        )

        // Clears any trailing icon left by the done or error state.
        binding.yandexpayBindCardButtonTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.yandexpayBindCardButtonTitle.text = title
        makeVisible(binding.yandexpayBindCardButtonTitle)
    }

    /**
     * Function to show progress state of the button
     */
    private fun showProgressState() {
        // Progress keeps the title visible next to the progress bar, replacing its text with a
        // fixed in-progress string.
        isFocusable = false
        isClickable = false
        background = ResourcesCompat.getDrawable(resources, R.drawable.bind_card_button_background_progress, context.theme)
        binding.yandexpayBindCardButtonTitle.setText(R.string.bind_card_in_progress)
        binding.yandexpayBindCardButtonTitle.setTextColor(ResourcesCompat.d(resources, R.color.bind_card_button_progress, context.theme))
        binding.yandexpayBindCardButtonTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        makeVisible(binding.yandexpayProgressBar)
        makeVisible(binding.yandexpayBindCardButtonTitle)
    }

    /**
     * Function to update view to actual view state
     */
    override fun update() {
        // Every branch other than PROGRESS hides the progress bar itself, so leaving PROGRESS for
        // any other state removes the spinner.
        when (state) {
            IBindCardButtonView.State.NORMAL -> showNormalState()
            IBindCardButtonView.State.ERROR -> showErrorState()
            IBindCardButtonView.State.DONE -> showDoneState()
            IBindCardButtonView.State.PROGRESS -> showProgressState()
            else -> { }
        }
    }
}
