/*
 * Turns a size range, a color scheme, a language and a personalization state into view changes on
 * the pay button's binding. bind stores the state and sizes the plus-points view. It then
 * dispatches on size: SMALL shows only the logo, while MEDIUM and LARGE first reset the logo's
 * constraints and then choose a layout for the state. Each leaf method sets the visibility of all
 * four views (logo, title text, card number, avatar), so the result never depends on what was
 * bound before. The logo drawable follows the library's locale setting rather than the
 * languageCode argument, which only drives the title strings.
 */
package com.yandex.pay.core.ui.views.ypaybutton

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLocale.EN
import com.yandex.pay.core.YandexPayLocale.RU
import com.yandex.pay.core.YandexPayLocale.SYSTEM
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.databinding.YandexpayPayButtonBinding
import com.yandex.pay.core.extensions.getLocalizedString
import com.yandex.pay.core.extensions.getNightModeType
import com.yandex.pay.core.extensions.getThemedDrawable
import com.yandex.pay.core.extensions.isDarkTheme
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.extensions.makeVisible
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.ui.YandexPayButton.ColorScheme
import com.yandex.pay.core.ui.YandexPayButton.ColorScheme.BY_THEME
import com.yandex.pay.core.ui.YandexPayButton.ColorScheme.DARK
import com.yandex.pay.core.ui.YandexPayButton.ColorScheme.LIGHT
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange.LARGE
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange.MEDIUM
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange.SMALL
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonState.NoPersonalized
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonState.OnlyAvatar
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonState.OnlyCard
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonState.Personalized
import com.yandex.pay.core.utils.CardDetailsFormatter
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.utils.getCurrentLocale

/**
 * Keeps the last bound state between calls, and every view it touches comes from the single
 * binding it was given.
 */
internal class YandexPayViewConfigurator(
    private val binding: YandexpayPayButtonBinding
) {
    /**
     * One formatter for the pay-button context, shared by every card branch to build the last-four
     * text and the network icon.
     */
    private val cardDetailsFormatter = CardDetailsFormatter(CardDetailsFormatter.Context.PAY_BUTTON)

    /**
     * Starts as NoPersonalized, so a first bind without a state shows the generic title, or only
     * the logo when the size is SMALL.
     */
    private var state: YandexPayButtonState = YandexPayButtonState.NoPersonalized

    private val context: Context
        get() = binding.root.context

    /**
     * Resolves the scheme to a dark flag for the card network icons; BY_THEME asks the resources,
     * whereas the logo helpers below check the night-mode type instead.
     */
    private fun ColorScheme.isDark(): Boolean {
        return when (this) {
            LIGHT -> false
            DARK -> true
            BY_THEME -> context.resources.isDarkTheme()
        }
    }

    /**
     * The state parameter defaults to the stored field, so calling bind with only a new size or
     * scheme redraws the last state. For example, bind(LARGE, DARK, code, OnlyCard(c)) followed by
     * bind(SMALL, DARK, code) keeps OnlyCard stored, and a later bind(MEDIUM, ...) shows the card
     * again.
     */
    fun bind(
        size: YandexPayButtonSizeRange,
        colorScheme: ColorScheme,
        languageCode: LanguageCode,
        state: YandexPayButtonState = this.state
    ) {
        // Stored before the dispatch even for SMALL, which ignores it, so the state survives a
        // trip through the small size.
        this.state = state
        binding.plusPointsView.applySize(size)
        when (size) {
            SMALL -> bindSmall(colorScheme)
            MEDIUM -> bindStateMedium(state, colorScheme, languageCode)
            LARGE -> bindStateLarge(state, colorScheme, languageCode)
        }
    }

    private fun bindStateLarge(
        state: YandexPayButtonState,
        colorScheme: ColorScheme,
        languageCode: LanguageCode
    ) {
        // t is set to the root and v is cleared, undoing the v value that bindSmall writes, so a
        // button that shrank and then grew again does not keep it; assigning the params back
        // requests a new layout.
        val params = binding.yandexpayLogo.layoutParams as ConstraintLayout.LayoutParams
        params.t = binding.root.id
        params.v = UNSET
        binding.yandexpayLogo.layoutParams = params
        // Only the Personalized branch differs from bindStateMedium: here the card and the avatar
        // are both shown.
        when (state) {
            NoPersonalized -> bindNoPersonalized(colorScheme, languageCode)
            is OnlyCard -> bindOnlyCard(state.card, colorScheme)
            is OnlyAvatar -> {
                bindOnlyAvatar(state.avatar, colorScheme, languageCode)
            }
            is Personalized -> bindPersonalizedCentered(state, colorScheme)
        }
    }

    private fun bindPersonalizedCentered(
        state: Personalized,
        colorScheme: ColorScheme
    ) {
        val text = cardDetailsFormatter.format(context.resources, state.card.last4Digits)
        val icon = cardDetailsFormatter.getNetworkIcon(state.card.network, colorScheme.isDark())
        with(binding) {
            yandexpayCardNumber.text = text
            // Uses the relative start slot, so the network icon sits before the text and flips
            // side in right-to-left layouts.
            yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            (yandexpayCardNumber.layoutParams as ConstraintLayout.LayoutParams).run {
                // This branch writes 0.5f, while bindPersonalizedEnd and bindOnlyCard write 1.0f,
                // so each card branch must set it to avoid keeping the other's value.
                G = 0.5f
                binding.yandexpayCardNumber.layoutParams = this
            }
            yandexpayAvatar.setImageDrawable(state.avatar)
            yandexpayLogo.setImageDrawable(context.getThemedDrawable(getLocalizedResId(colorScheme)))
            yandexpayLogo.makeVisible()
            yandexpayPayNonePersonalizedText.makeGone()
            yandexpayCardNumber.makeVisible()
            yandexpayAvatar.makeVisible()
        }
    }

    private fun bindStateMedium(
        state: YandexPayButtonState,
        colorScheme: ColorScheme,
        languageCode: LanguageCode
    ) {
        val params = binding.yandexpayLogo.layoutParams as ConstraintLayout.LayoutParams
        params.t = binding.root.id
        params.v = UNSET
        binding.yandexpayLogo.layoutParams = params
        // Same as the large layout, except that Personalized goes to bindPersonalizedEnd.
        when (state) {
            NoPersonalized -> bindNoPersonalized(colorScheme, languageCode)
            is OnlyCard -> bindOnlyCard(state.card, colorScheme)
            is OnlyAvatar -> {
                bindOnlyAvatar(state.avatar, colorScheme, languageCode)
            }
            is Personalized -> bindPersonalizedEnd(state, colorScheme)
        }
    }

    private fun bindPersonalizedEnd(
        state: Personalized,
        colorScheme: ColorScheme
    ) {
        val text = cardDetailsFormatter.format(context.resources, state.card.last4Digits)
        val icon = cardDetailsFormatter.getNetworkIcon(state.card.network, colorScheme.isDark())
        with(binding) {
            yandexpayCardNumber.text = text
            yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon,
                0,
                0,
                0
            )
            (yandexpayCardNumber.layoutParams as ConstraintLayout.LayoutParams).run {
                G = 1.0f
                binding.yandexpayCardNumber.layoutParams = this
            }
            yandexpayLogo.setImageDrawable(context.getThemedDrawable(getLocalizedResId(colorScheme)))
            // The avatar drawable is set but hidden below, so a medium button shows only the card
            // even when an avatar exists.
            yandexpayAvatar.setImageDrawable(state.avatar)
            yandexpayLogo.makeVisible()
            yandexpayPayNonePersonalizedText.makeGone()
            yandexpayCardNumber.makeVisible()
            yandexpayAvatar.makeGone()
        }
    }

    /**
     * Generic title: the logo is attached to the right end of the text view as a compound
     * drawable, and the separate logo view is hidden.
     */
    private fun bindNoPersonalized(colorScheme: ColorScheme, languageCode: LanguageCode) {
        with(binding) {
            yandexpayPayNonePersonalizedText.text =
                context.getLocalizedString(languageCode, R.string.yandexpay_pay_button_title)
            // The non-relative variant keeps the logo on the right even in right-to-left layouts.
            yandexpayPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                getLocalizedResId(colorScheme),
                0
            )
            yandexpayLogo.makeGone()
            yandexpayPayNonePersonalizedText.makeVisible()
            yandexpayCardNumber.makeGone()
            yandexpayAvatar.makeGone()
        }
    }

    private fun bindOnlyAvatar(
        avatar: Drawable,
        colorScheme: ColorScheme,
        languageCode: LanguageCode
    ) {
        with(binding) {
            yandexpayPayNonePersonalizedText.text =
                context.getLocalizedString(languageCode, R.string.yandexpay_pay_button_avatar_title)
            // Clears any logo compound drawable that bindNoPersonalized left on the same text
            // view, since here the logo is shown in its own view.
            yandexpayPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            yandexpayAvatar.setImageDrawable(avatar)
            yandexpayLogo.setImageDrawable(context.getThemedDrawable(getLocalizedResId(colorScheme)))
            yandexpayLogo.makeVisible()
            yandexpayPayNonePersonalizedText.makeVisible()
            yandexpayCardNumber.makeGone()
            yandexpayAvatar.makeVisible()
        }
    }

    /**
     * Card branch shared by MEDIUM and LARGE; unlike the Personalized branches, it never sets the
     * avatar drawable and only hides the view.
     */
    private fun bindOnlyCard(
        card: LastUsedCard,
        colorScheme: ColorScheme,
    ) {
        val text = cardDetailsFormatter.format(context.resources, card.last4Digits)
        val icon = cardDetailsFormatter.getNetworkIcon(card.network, colorScheme.isDark())
        with(binding) {
            yandexpayCardNumber.text = text
            yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon,
                0,
                0,
                0
            )
            (yandexpayCardNumber.layoutParams as ConstraintLayout.LayoutParams).run {
                // Same 1.0f as the medium personalized layout, which also overwrites a 0.5f left
                // by an earlier centered bind.
                G = 1.0f
                binding.yandexpayCardNumber.layoutParams = this
            }
            yandexpayLogo.setImageDrawable(context.getThemedDrawable(getLocalizedResId(colorScheme)))
            yandexpayLogo.makeVisible()
            yandexpayPayNonePersonalizedText.makeGone()
            yandexpayCardNumber.makeVisible()
            yandexpayAvatar.makeGone()
        }
    }

    /**
     * Ignores state and language: only the logo remains, even when a card or an avatar is stored.
     */
    private fun bindSmall(colorScheme: ColorScheme) {
        // The logo is constrained to the root on both sides
        val params = binding.yandexpayLogo.layoutParams as ConstraintLayout.LayoutParams
        params.t = binding.root.id
        params.v = binding.root.id
        binding.yandexpayLogo.layoutParams = params
        with(binding) {
            yandexpayLogo.setImageDrawable(context.getThemedDrawable(getLocalizedResId(colorScheme)))
            yandexpayLogo.makeVisible()
            yandexpayPayNonePersonalizedText.makeGone()
            yandexpayCardNumber.makeGone()
            yandexpayAvatar.makeGone()
        }
    }

    @DrawableRes
    private fun getLocalizedResId(colorScheme: YandexPayButton.ColorScheme): Int {
        // The locale comes from the global library settings, not from the languageCode passed to
        // bind; SYSTEM compares the device locale's language with the RU code, so any other
        // language gets the English logo.
        val isRu = when (YandexPayLib.instance.component.settings.locale) {
            RU -> true
            EN -> false
            SYSTEM -> context.getCurrentLocale()
                .language == LanguageCode.RU.code
        }
        return if (isRu) {
            getRussianResId(colorScheme)
        } else {
            getEnglishResId(colorScheme)
        }
    }

    @DrawableRes
    private fun getEnglishResId(colorScheme: ColorScheme): Int {
        // BY_THEME reads the night-mode type, and any value other than UI_MODE_NIGHT_YES,
        // including an undefined one, gives the light logo.
        return when (colorScheme) {
            LIGHT -> R.drawable.yandexpay_logo_en_light
            DARK -> R.drawable.yandexpay_logo_en_dark
            BY_THEME -> {
                when (context.getNightModeType()) {
                    UI_MODE_NIGHT_YES -> R.drawable.yandexpay_logo_en_dark
                    else -> R.drawable.yandexpay_logo_en_light
                }
            }
        }
    }

    @DrawableRes
    private fun getRussianResId(colorScheme: ColorScheme): Int {
        // Mirrors getEnglishResId, using the Russian drawables.
        return when (colorScheme) {
            LIGHT -> R.drawable.yandexpay_logo_ru_light
            DARK -> R.drawable.yandexpay_logo_ru_dark
            BY_THEME -> {
                when (context.getNightModeType()) {
                    UI_MODE_NIGHT_YES -> R.drawable.yandexpay_logo_ru_dark
                    else -> R.drawable.yandexpay_logo_ru_light
                }
            }
        }
    }
}
