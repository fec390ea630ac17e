package ru.galnelio.feature_avatar.provider;

/**
 * Has no members, so any class can implement it without adding methods.
 */
public interface AvatarProvider {
}
