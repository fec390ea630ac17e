/*
 * Describes what personal data the pay button can show: nothing, only the last-used card, only an
 * avatar drawable, or both together.
 */
package com.yandex.pay.core.ui.views.ypaybutton

import android.graphics.drawable.Drawable
import com.yandex.pay.core.data.LastUsedCard

internal sealed interface YandexPayButtonState {
    object NoPersonalized : YandexPayButtonState

    @JvmInline
    value class OnlyCard(val card: LastUsedCard) : YandexPayButtonState

    @JvmInline
    value class OnlyAvatar(val avatar: Drawable) : YandexPayButtonState

    data class Personalized(
        val card: LastUsedCard,
        val avatar: Drawable
    ) : YandexPayButtonState
}
