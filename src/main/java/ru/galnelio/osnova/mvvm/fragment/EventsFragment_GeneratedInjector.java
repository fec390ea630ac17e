/*
 * Declares the one call that receives an EventsFragment for injection.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
