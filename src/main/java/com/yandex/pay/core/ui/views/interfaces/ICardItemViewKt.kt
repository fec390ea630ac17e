/*
 * Copies loading, accessory type, texts, image and click handler from another card item, calls
 * update only if asked, and returns the receiver for chaining.
 */
package com.yandex.pay.core.ui.views.interfaces

internal fun ICardItemView.applyState(
    other: ICardItemView,
    update: Boolean,
): ICardItemView {
    loading = other.loading
    accessoryType = other.accessoryType
    title = other.title
    subtitle = other.subtitle
    image = other.image
    onClick = other.onClick
    if (update) {
        this.update()
    }
    return this
}
