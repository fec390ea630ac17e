/*
 * Name and optional avatar for a displayed user; EMPTY gives a blank name and no avatar.
 */
package ru.galnelio.feature_subscriptions_impl.model

import ru.galnelio.feature_avatar.view.Avatar

data class GiftPlusUserUi(
    val name: String,
    val avatar: Avatar?
) {

    companion object {
        val EMPTY = GiftPlusUserUi(
            name = "",
            avatar = null,
        )
    }
}
