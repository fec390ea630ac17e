/*
 * Fills eight fields of a MainFragment, covering analytics, deep link handling, colors, keyboard,
 * messenger, navigation resolving, preferences and socket access. Each static method takes the
 * fragment and one object and assigns the reference straight to the matching field. There is no
 * validation and no link between the calls, so they can run in any order, and calling one twice
 * keeps the last value.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.modules.messenger.Messenger;
import ru.galnelio.osnova.util.KeyboardManager;
import ru.galnelio.osnova.util.deeplinks.AppDeepLinkHandler;
import ru.galnelio.osnova.util.deeplinks.NavigationResolverImpl;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

/**
 * Holds no state of its own; apart from the interface override, every method is static and works
 * only on the fragment it is given.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  @Override
  public void injectMembers(MainFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectAnalyticsManager(MainFragment fragment, AnalyticsManager manager) {
    fragment.analyticsManager = manager;
  }

  public static void injectAppDeepLinkHandler(MainFragment fragment, AppDeepLinkHandler handler) {
    fragment.appDeepLinkHandler = handler;
  }

  public static void injectColorResources(MainFragment fragment, DynamicResources<ColorResources, ColorResources.Variants> resources) {
    fragment.colorResources = resources;
  }

  public static void injectKeyboardManager(MainFragment fragment, KeyboardManager keyboardManager) {
    fragment.keyboardManager = keyboardManager;
  }

  public static void injectMessenger(MainFragment fragment, Messenger messenger) {
    fragment.messenger = messenger;
  }

  /**
   * A factory for NavigationResolverImpl is stored, not a resolver, so no resolver exists as a
   * result of this call.
   */
  public static void injectNavigationResolverFactory(MainFragment fragment, NavigationResolverImpl.Factory factory) {
    fragment.navigationResolverFactory = factory;
  }

  public static void injectPreferenceStorage(MainFragment fragment, PreferenceStorage preferenceStorage) {
    fragment.preferenceStorage = preferenceStorage;
  }

  /**
   * Only the reference is stored; no connection is opened or closed by this assignment.
   */
  public static void injectWebSocketIO(MainFragment fragment, WebSocketIO webSocketIO) {
    fragment.webSocketIO = webSocketIO;
  }
}
