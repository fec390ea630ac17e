/*
 * Holds the user's cards, the selected position and a loading flag; cards start as null rather
 * than an empty list, and selected starts at -1, which matches no list index.
 */
package com.yandex.pay.core.state

import com.yandex.pay.core.data.UserCard

internal data class UserCardsState(
    val cards: List<UserCard>?,
    val selected: Int,
    val loading: Boolean,
) {
    companion object {
        fun initial() = UserCardsState(
            cards = null,
            selected = -1,
            loading = false,
        )
    }
}
