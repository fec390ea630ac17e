/*
 * Gives EntryFragment eleven static setters, one per dependency. Each stores its argument in the
 * fragment field of the same name with no null check. The class keeps no state of its own, so the
 * setters may run in any order, and a repeated call overwrites the earlier value.
 */
package ru.galnelio.osnova.mvvm.fragment.entry;

import android.content.Context;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_mediapicker.MediaPickerApi;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.adapter.FeedHitScrollListener;
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper;
import ru.galnelio.osnova.mvvm.model.entry.EntryModel;
import ru.galnelio.osnova.util.NetworkManager;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

public final class EntryFragment_MembersInjector implements MembersInjector<EntryFragment> {
  public EntryFragment_MembersInjector() {
  }

  public static void injectContext(EntryFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores a factory rather than an EntryModel, so the fragment holds the means to build models
   * instead of a finished one.
   */
  public static void injectEntryModelFactory(EntryFragment instance,
      EntryModel.Factory entryModelFactory) {
    instance.entryModelFactory = entryModelFactory;
  }

  public static void injectMediaPickerApi(EntryFragment instance, MediaPickerApi mediaPickerApi) {
    instance.mediaPickerApi = mediaPickerApi;
  }

  public static void injectReactionUiMapper(EntryFragment instance,
      ReactionUiMapper reactionUiMapper) {
    instance.reactionUiMapper = reactionUiMapper;
  }

  public static void injectWebSocketIO(EntryFragment instance, WebSocketIO webSocketIO) {
    instance.webSocketIO = webSocketIO;
  }

  /**
   * This listener is a separate field from the AvatarScrollListener set at the end, and each
   * setter fills only its own field.
   */
  public static void injectFeedHitScrollListener(EntryFragment instance,
      FeedHitScrollListener feedHitScrollListener) {
    instance.feedHitScrollListener = feedHitScrollListener;
  }

  public static void injectAnalyticsManager(EntryFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPushSuggestionApi(EntryFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectNetworkManager(EntryFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * Takes DynamicResources parameterized on ColorResources and its Variants, the same type
   * ComplaintDialog and PostHideDialog receive.
   */
  public static void injectDynamicResources(EntryFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }

  public static void injectAvatarScrollListener(EntryFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }
}
