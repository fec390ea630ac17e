package ru.galnelio.feature_notifications.bans;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

/**
 * Assigns the field directly, so systemBarSettings in BannedContentFragment must stay non-private,
 * and renaming it means renaming it here too.
 */
public final class BannedContentFragment_MembersInjector implements MembersInjector<BannedContentFragment> {
  public static void injectSystemBarSettings(BannedContentFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
