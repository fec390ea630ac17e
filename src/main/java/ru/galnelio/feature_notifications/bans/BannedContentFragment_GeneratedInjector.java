/*
 * Lets the fragment's component inject a BannedContentFragment when it is first attached.
 */
package ru.galnelio.feature_notifications.bans;

public interface BannedContentFragment_GeneratedInjector {
    void injectBannedContentFragment(BannedContentFragment fragment);
}
