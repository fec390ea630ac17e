/*
 * Holds an optional avatar and a display name for one user.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.model

import ru.galnelio.feature_avatar.view.Avatar

data class UserInfo(
    val avatar: Avatar?,
    val name: String
)
