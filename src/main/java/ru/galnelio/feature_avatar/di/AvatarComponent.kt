/*
 * Dagger component that fills an AnimatedAvatarView's injectable fields from AvatarModule's single
 * binding.
 */
package ru.galnelio.feature_avatar.di

import dagger.Component
import ru.galnelio.feature_avatar.view.AnimatedAvatarView

@Component(modules = [AvatarModule::class])
interface AvatarComponent {
    fun inject(view: AnimatedAvatarView)
}
