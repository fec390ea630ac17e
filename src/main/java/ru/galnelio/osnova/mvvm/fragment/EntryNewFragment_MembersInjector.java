/*
 * Assigns an EntryNewFragment's configuration and push suggestion fields through two static
 * setters; each one writes the given value straight into the fragment field.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

public final class EntryNewFragment_MembersInjector implements MembersInjector<EntryNewFragment> {
  public static void injectConfiguration(EntryNewFragment instance, FlavorConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectPushSuggestionApi(EntryNewFragment instance, PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }
}
