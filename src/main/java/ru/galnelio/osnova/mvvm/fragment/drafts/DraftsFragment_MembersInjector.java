/*
 * Writes a DraftsFragment's flavor configuration, avatar scroll listener and system bar settings
 * through three static setters, each a plain field assignment.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;

public final class DraftsFragment_MembersInjector implements MembersInjector<DraftsFragment> {
  public DraftsFragment_MembersInjector() {
  }

  /**
   * Makes no assignments to the instance, so the three fields are filled only when the static
   * setters are called.
   */
  @Override
  public void injectMembers(DraftsFragment instance) {
  }

  public static void injectFlavorConfiguration(DraftsFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectAvatarScrollListener(DraftsFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  public static void injectSystemBarSettings(DraftsFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
