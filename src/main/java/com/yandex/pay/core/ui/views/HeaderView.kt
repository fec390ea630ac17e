/*
 * Custom header layout that switches between a root mode, which shows the logo and avatar, and a
 * nested mode, which shows only a back button. Construction inflates the layout into this view,
 * picks the logo from the configured locale, wires the back button to the onBackButtonClick
 * callback and calls update once. Changing root afterwards has no visual effect until update is
 * called again.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.databinding.YandexpayViewHeaderBinding
import com.yandex.pay.core.extensions.getDrawableCompat
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.extensions.makeVisible
import com.yandex.pay.core.ui.views.interfaces.IAvatarView
import com.yandex.pay.core.ui.views.interfaces.IHeaderView
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.utils.getCurrentLocale

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IHeaderView {

    override var root: Boolean = true

    override var onBackButtonClick: (() -> Unit)? = null

    /**
     * The layout is inflated with this view as its parent, so the header's children attach to this
     * ConstraintLayout.
     */
    private val binding: YandexpayViewHeaderBinding = run {
        YandexpayViewHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Declared after binding because property initializers run in declaration order, and this one
     * reads binding.
     */
    override val avatar: IAvatarView = binding.yandexpayAvatar

    init {
        binding.yandexpayMainLogoTitle.setImageDrawable(pickLogoDrawable(context))

        // The callback is read at click time, so one assigned after construction is still used,
        // and a null callback makes clicks do nothing.
        binding.yandexpayBackButton.setOnClickListener {
            onBackButtonClick?.invoke()
        }

        update()
    }

    // The Russian logo is shown for the RU locale, or for the system locale when its language is Russian
    private fun pickLogoDrawable(context: Context): Drawable? =
        when (YandexPayLib.instance.component().config().locale()) {
            YandexPayLocale.RU -> getDrawableCompat(context, R.drawable.yandexpay_logo_ru)
            YandexPayLocale.EN -> getDrawableCompat(context, R.drawable.yandexpay_logo_en)
            YandexPayLocale.SYSTEM -> {
                // Only the language part is compared, so any Russian region matches, and every
                // other language falls to the English logo.
                if (getCurrentLocale(context).language == LanguageCode.RU.value) {
                    getDrawableCompat(context, R.drawable.yandexpay_logo_ru)
                } else {
                    getDrawableCompat(context, R.drawable.yandexpay_logo_en)
                }
            }
        }

    /**
     * This replaces any earlier avatar click listener.
     */
    fun setOnAvatarClickListener(onAvatarClick: () -> Unit) {
        binding.yandexpayAvatar.setOnClickListener {
            onAvatarClick.invoke()
        }
    }

    override fun update() {
        if (root) {
            binding.yandexpayBackButton.makeGone()
            binding.yandexpayMainLogoTitle.makeVisible()
            binding.yandexpayAvatar.makeVisible()
        } else {
            binding.yandexpayMainLogoTitle.makeGone()
            binding.yandexpayAvatar.makeGone()
            binding.yandexpayBackButton.makeVisible()
        }
    }
}
