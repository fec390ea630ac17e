/*
 * Draws the payment button as a ConstraintLayout and gives it one of four looks: a normal title, a
 * shimmer placeholder, a progress indicator, or an error message. Callers set disabled, value,
 * onClick and state, then call update(), which picks the look and writes the title. Setting the
 * fields alone changes nothing on screen. Clicks on the layout go to whichever onClick lambda is
 * current at that moment.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayCheckoutButtonBinding
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.extensions.makeVisible
import com.yandex.pay.core.ui.views.interfaces.ICheckoutButtonView

/** Кнопка оплаты */
public class CheckoutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), ICheckoutButtonView {

    private val binding = YandexpayCheckoutButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as true, so in the NORMAL state the button shows the disabled background and ignores
     * clicks until a caller clears it and calls update().
     */
    override var disabled: Boolean = true
    override var value: String = ""
    override var onClick: () -> Unit = {}
    override var state = ICheckoutButtonView.State.NORMAL

    init {
        // Tints the indeterminate progress drawable with the progress color, and SRC_IN replaces
        // the drawable's own colors.
        binding.progress.indeterminateDrawable.setColorFilter(
            ResourcesCompat.getColor(resources, R.color.yandexpay_checkout_progress, context.theme),
            PorterDuff.Mode.SRC_IN
        )
        // The same drawable instance is set as the background of both the root and the shimmer
        // view.
        val background = ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_checkout_button_background, context.theme)
        with(binding.root) {
            setBackground(background)
            setForeground(ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_checkout_button_foreground, context.theme))
            isClickable = true
            isFocusable = true
        }
        binding.yandexpayShimmer.setBackground(background)
        // The lambda reads onClick at click time, so a handler assigned after construction is
        // still used.
        setOnClickListener {
            this.onClick()
        }
        update()
    }

    private fun showCheckingOutState() {
        binding.yandexpayShimmer.makeGone()
        binding.yandexpayButtonContainer.makeGone()
        binding.yandexpayCheckoutProgressIndicationGroup.makeVisible()
        // Every state except normal turns the button off, and only showNormalState can turn it
        // back on, depending on disabled.
        isEnabled = false
        binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_checkout_button_background_progress, context.theme)
        binding.yandexpayProgressIndicationTitle.setTextColor(ResourcesCompat.getColor(resources, R.color.yandexpay_checkout_progress, context.theme))
        binding.yandexpayProgressIndicationTitle.setText(R.string.yandexpay_checkout_in_progress)
        // Clears any error icon left behind by showErrorState.
        binding.yandexpayProgressIndicationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun showErrorState() {
        binding.yandexpayShimmer.makeGone()
        binding.yandexpayButtonContainer.makeGone()
        binding.yandexpayCheckoutProgressIndicationGroup.makeGone()
        // Shows the title on its own while the progress group stays hidden.
        binding.yandexpayProgressIndicationTitle.makeVisible()
        isEnabled = false
        binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_checkout_button_background_error, context.theme)
        binding.yandexpayProgressIndicationTitle.setTextColor(ResourcesCompat.getColor(resources, R.color.yandexpay_checkout_error_text, context.theme))
        binding.yandexpayProgressIndicationTitle.setText(R.string.yandexpay_checkout_error)
        // The error icon goes on the end side, which is the right side in left-to-right layouts.
        binding.yandexpayProgressIndicationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.yandexpay_checkout_error_icon, 0
        )
    }

    private fun showShimmerState() {
        binding.yandexpayCheckoutProgressIndicationGroup.makeGone()
        binding.yandexpayButtonContainer.makeGone()
        binding.yandexpayShimmer.makeVisible()
        isEnabled = false
        binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_checkout_button_background_progress, context.theme)
        binding.yandexpayProgressIndicationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun showNormalState() {
        binding.yandexpayShimmer.makeGone()
        binding.yandexpayCheckoutProgressIndicationGroup.makeGone()
        binding.yandexpayButtonContainer.makeVisible()
        // For example, disabled=true gives isEnabled=false and the disabled background, while
        // disabled=false gives isEnabled=true and the normal background.
        isEnabled = disabled.not()
        val drawable = if (disabled) R.drawable.yandexpay_checkout_button_background_disabled else R.drawable.yandexpay_checkout_button_background
        binding.root.background = ResourcesCompat.getDrawable(resources, drawable, context.theme)
    }

    override fun update() {
        when (state) {
            ICheckoutButtonView.State.NORMAL -> showNormalState()
            ICheckoutButtonView.State.ERROR -> showErrorState()
            // CHECKED_OUT and LOADING share the shimmer look.
            ICheckoutButtonView.State.CHECKED_OUT -> showShimmerState()
            ICheckoutButtonView.State.LOADING -> showShimmerState()
            ICheckoutButtonView.State.CHECKING_OUT -> showCheckingOutState()
        }
        // The title text is written in every state, even when its container is hidden.
        binding.title.text = value
    }
}
