/*
 * Implemented by the application to expose a nullable avatar component.
 */
package ru.galnelio.feature_avatar.di

interface AvatarComponentProvider {
    val avatarComponent: AvatarComponent?
}
