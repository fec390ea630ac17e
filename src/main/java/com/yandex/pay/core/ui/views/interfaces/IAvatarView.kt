/*
 * Avatar view state: a name, a disabled flag and an optional image, applied through update.
 */
package com.yandex.pay.core.ui.views.interfaces

import android.graphics.drawable.Drawable

interface IAvatarView : UpdatingView<IAvatarView> {
    var name: String
    var disabled: Boolean
    var image: Drawable?
}
