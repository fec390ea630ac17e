/*
 * Adapts a read action to a Runnable: each run reads the action's boxed messageId, which may be
 * null, and passes it to the callback's invoke.
 */
package ru.galnelio.osnova.mvvm.fragment;

import unnamed.ChatHeaderUpdater;

public final class ActionReadInvoker implements Runnable {
  public final ChatHeaderUpdater callback;

  public final MessengerChatFragment.ActionReadRunnable action;

  public ActionReadInvoker(ChatHeaderUpdater callback, MessengerChatFragment.ActionReadRunnable action) {
    this.callback = callback;
    this.action = action;
  }

  @Override
  public final void run() {
    Long messageId = this.action.messageId;
    this.callback.invoke(messageId);
  }
}
