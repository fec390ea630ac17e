package ru.galnelio.osnova.view.widget.blocks;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache;
import ru.galnelio.osnova.device.Device;
import ru.galnelio.osnova.modules.auth.Auth;

/**
 * Six independent setters, one field each. None reads another field, so their order is free, and
 * passing null stores null.
 */
public final class EmbedBlockView_MembersInjector implements MembersInjector<EmbedBlockView> {
  public static void injectAuth(EmbedBlockView instance, Auth auth) {
    instance.auth = auth;
  }

  public static void injectAvatarProvider(EmbedBlockView instance,
      AvatarProvider avatarProvider) {
    instance.avatarProvider = avatarProvider;
  }

  public static void injectBadgeAssetMemoryCache(EmbedBlockView instance,
      BadgeAssetMemoryCache badgeAssetMemoryCache) {
    instance.badgeAssetMemoryCache = badgeAssetMemoryCache;
  }

  public static void injectDevice(EmbedBlockView instance, Device device) {
    instance.device = device;
  }

  /**
   * The generic types must match the field exactly: DynamicResources of ColorResources with
   * ColorResources.Variants.
   */
  public static void injectResources(EmbedBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.resources = resources;
  }

  public static void injectGson(EmbedBlockView instance, Gson gson) {
    instance.gson = gson;
  }
}
