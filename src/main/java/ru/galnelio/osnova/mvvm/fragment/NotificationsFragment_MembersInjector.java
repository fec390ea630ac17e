/*
 * Sets the flavor configuration field of a NotificationsFragment through a single static method.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Fields are assigned through the static inject method below.
  }

  /**
   * A null argument is stored unchanged, since nothing is checked before the assignment.
   */
  public static void injectFlavorConfiguration(NotificationsFragment fragment, FlavorConfiguration flavorConfiguration) {
    fragment.flavorConfiguration = flavorConfiguration;
  }
}
