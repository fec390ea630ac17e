/*
 * Holds only the constant KEY, which is fixed at 0.
 */
package ru.galnelio.feature_notifications.bans;

public final class BannedContentViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
    public static final int KEY = 0;
}
