/*
 * Declares no methods, so it serves purely as an injectable type.
 */
package ru.galnelio.osnova.mvvm.model.profile;

public interface ProfileSubscriptionSectionProvider {
}
