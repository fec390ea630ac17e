/*
 * Resolves the avatar component from a view's application context, giving null if the application
 * is no provider.
 */
package ru.galnelio.feature_avatar.ktx

import android.view.View
import ru.galnelio.feature_avatar.di.AvatarComponent
import ru.galnelio.feature_avatar.di.AvatarComponentProvider

fun View.diComponent(): AvatarComponent? {
    return (context?.applicationContext as? AvatarComponentProvider)?.avatarComponent
}
