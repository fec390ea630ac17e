package com.yandex.pay.core.ui.views.interfaces

import android.graphics.drawable.Drawable

/**
 * Avatar contract, which also has update() from UpdatingView.
 */
interface IAvatarView : UpdatingView<IAvatarView> {
    fun setName(text: String)
    fun setDisabled(disabled: Boolean)
    fun setImage(image: Drawable)
}
