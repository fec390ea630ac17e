/*
 * Gives a MessengerChannelsFragment its flavor configuration and WebSocketIO instance through two
 * static methods, each assigning one field.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

public final class MessengerChannelsFragment_MembersInjector implements MembersInjector<MessengerChannelsFragment> {
  @Override
  public void injectMembers(MessengerChannelsFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectFlavorConfiguration(MessengerChannelsFragment fragment, FlavorConfiguration flavorConfiguration) {
    fragment.flavorConfiguration = flavorConfiguration;
  }

  /**
   * Assigning replaces any previous WebSocketIO reference without closing or disconnecting it.
   */
  public static void injectWebSocketIO(MessengerChannelsFragment fragment, WebSocketIO webSocketIO) {
    fragment.webSocketIO = webSocketIO;
  }
}
