/*
 * Models the three icon kinds a benefit row can show: a drawable resource, badge images cycled in
 * turn, or an animated avatar.
 */
package ru.galnelio.feature_subscriptions_impl.component

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.feature_avatar.view.Avatar

sealed interface IconContent {
    data class Drawable(val resId: Int) : IconContent
    data class BadgeCycling(val badges: ImmutableList<FileSourceStable>) : IconContent
    data class AnimatedAvatar(val avatar: Avatar.Animated) : IconContent
}
