/*
 * Writes a RepostsFragment's push-suggestion API, system bar settings and avatar scroll listener
 * through three static setters that each assign one field.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

public final class RepostsFragment_MembersInjector implements MembersInjector<RepostsFragment> {
  public RepostsFragment_MembersInjector() {
  }

  /**
   * Leaves the instance untouched, so the fields are filled only by the static setters below.
   */
  @Override
  public void injectMembers(RepostsFragment instance) {
  }

  public static void injectPushSuggestionApi(RepostsFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  /**
   * Assigns unconditionally, replacing any value set earlier.
   */
  public static void injectSystemBarSettings(RepostsFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  public static void injectAvatarScrollListener(RepostsFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }
}
