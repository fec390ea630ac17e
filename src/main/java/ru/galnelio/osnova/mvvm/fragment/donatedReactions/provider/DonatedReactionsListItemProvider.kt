/*
 * Holds an injected avatar provider for donated-reactions list items and has no behaviour of its
 * own.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions.provider

import javax.inject.Inject

import ru.galnelio.feature_avatar.provider.AvatarProvider

class DonatedReactionsListItemProvider @Inject constructor(
    val avatarProvider: AvatarProvider
)
