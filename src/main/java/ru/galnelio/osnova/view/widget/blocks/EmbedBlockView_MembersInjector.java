/*
 * Fills six fields of an EmbedBlockView: auth, avatar provider, badge asset memory cache, device,
 * dynamic colors and a kotlinx Json instance. A caller either builds the injector directly or uses
 * the static create factory, which takes the same six providers in the same order. injectMembers
 * calls get() once on each provider and hands each value to its static setter. The fields are
 * therefore written in the order auth, avatar provider, badge cache, device, colors, Json. Each
 * setter is a single assignment and can also be called on its own.
 */
package ru.galnelio.osnova.view.widget.blocks;

import javax.inject.Provider;

import dagger.MembersInjector;

import kotlinx.serialization.json.Json;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache;
import ru.galnelio.osnova.device.Device;
import ru.galnelio.osnova.modules.auth.Auth;

public final class EmbedBlockView_MembersInjector implements MembersInjector<EmbedBlockView> {
  private final Provider<Auth> authProvider;

  private final Provider<AvatarProvider> avatarProvider;

  private final Provider<BadgeAssetMemoryCache> badgeAssetMemoryCacheProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Named resourcesProvider here, but injectResources writes its value into the view's
   * dynamicColors field.
   */
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider;

  private final Provider<Json> jsonProvider;

  public EmbedBlockView_MembersInjector(Provider<Auth> authProvider,
      Provider<AvatarProvider> avatarProvider,
      Provider<BadgeAssetMemoryCache> badgeAssetMemoryCacheProvider,
      Provider<Device> deviceProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider,
      Provider<Json> jsonProvider) {
    this.authProvider = authProvider;
    this.avatarProvider = avatarProvider;
    this.badgeAssetMemoryCacheProvider = badgeAssetMemoryCacheProvider;
    this.deviceProvider = deviceProvider;
    this.resourcesProvider = resourcesProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Forwards its six providers to the constructor unchanged and returns the new injector typed as
   * MembersInjector<EmbedBlockView>.
   */
  public static MembersInjector<EmbedBlockView> create(Provider<Auth> authProvider,
      Provider<AvatarProvider> avatarProvider,
      Provider<BadgeAssetMemoryCache> badgeAssetMemoryCacheProvider,
      Provider<Device> deviceProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider,
      Provider<Json> jsonProvider) {
    return new EmbedBlockView_MembersInjector(authProvider, avatarProvider,
        badgeAssetMemoryCacheProvider, deviceProvider, resourcesProvider, jsonProvider);
  }

  @Override
  public void injectMembers(EmbedBlockView instance) {
    // If any provider's get() throws, the fields after it in this sequence stay unset, while the
    // ones before it are already written.
    injectAuth(instance, authProvider.get());
    injectAvatarProvider(instance, avatarProvider.get());
    injectBadgeAssetMemoryCache(instance, badgeAssetMemoryCacheProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  public static void injectAuth(EmbedBlockView instance, Auth auth) {
    instance.auth = auth;
  }

  /**
   * The parameter type is AvatarProvider, an injected object, not a javax Provider, and it is
   * assigned as is.
   */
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

  public static void injectResources(EmbedBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.dynamicColors = resources;
  }

  public static void injectJson(EmbedBlockView instance, Json json) {
    instance.json = json;
  }
}
