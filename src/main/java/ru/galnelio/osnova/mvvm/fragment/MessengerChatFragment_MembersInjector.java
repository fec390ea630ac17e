/*
 * Supplies a MessengerChatFragment with coroutine dispatchers, a chat model factory and a
 * WebSocketIO instance. Each static method performs a single field assignment, so the three calls
 * are independent of one another and of their order.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.coroutines.AppDispatchers;
import ru.galnelio.osnova.mvvm.model.MessengerChatModel;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

public final class MessengerChatFragment_MembersInjector implements MembersInjector<MessengerChatFragment> {
  @Override
  public void injectMembers(MessengerChatFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectAppDispatchers(MessengerChatFragment fragment, AppDispatchers appDispatchers) {
    fragment.appDispatchers = appDispatchers;
  }

  /**
   * Keeps the factory itself rather than a built MessengerChatModel, so no model is created here.
   */
  public static void injectMessengerChatModelFactory(MessengerChatFragment fragment, MessengerChatModel.Factory messengerChatModelFactory) {
    fragment.messengerChatModelFactory = messengerChatModelFactory;
  }

  public static void injectWebSocketIO(MessengerChatFragment fragment, WebSocketIO webSocketIO) {
    fragment.webSocketIO = webSocketIO;
  }
}
