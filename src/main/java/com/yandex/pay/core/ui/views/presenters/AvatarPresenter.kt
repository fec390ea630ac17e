/*
 * Fills an avatar view from a payload: present dispatches on the payload type, and each branch
 * sets name, disabled and image before calling update. The Loading payload blanks the name, clears
 * the image and disables the view. The Data payload copies the resolved profile's name and image.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.ui.views.interfaces.IAvatarView

class AvatarPresenter {

    sealed interface Payload {
        object Loading : Payload

        /**
         * enabled is inverted into the view's disabled flag, so enabled=false gives disabled=true.
         */
        class Data(val profile: UserProfile.Resolved, val enabled: Boolean) : Payload
    }

    fun present(data: Payload, view: IAvatarView) {
        when (data) {
            is Payload.Loading -> applyEmptyState(view)
            is Payload.Data -> applyData(data, view)
        }
    }

    private fun applyEmptyState(view: IAvatarView) {
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.name = ""
        view.disabled = true
        view.image = null
        view.update()
    }

    private fun applyData(data: Payload.Data, view: IAvatarView) {
        val profile = data.profile
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.name = profile.name
        view.disabled = data.enabled.not()
        view.image = profile.image
        view.update()
    }
}
