/*
 * The single method through which the dependency graph fills a MessengerChannelsFragment's
 * injected members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface MessengerChannelsFragment_GeneratedInjector {
  void inject(MessengerChannelsFragment fragment);
}
