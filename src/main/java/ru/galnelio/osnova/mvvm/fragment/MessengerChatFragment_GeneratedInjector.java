/*
 * The single method through which the dependency graph fills a MessengerChatFragment's injected
 * members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface MessengerChatFragment_GeneratedInjector {
  void inject(MessengerChatFragment fragment);
}
