/*
 * Supplies the five built-in launcher icons as a fixed list.
 */
package ru.galnelio.feature_app_icon_impl;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;
import ru.galnelio.feature_app_icon.AppIconsProvider;
import ru.galnelio.feature_app_icon_impl.icon.BlackIcon;
import ru.galnelio.feature_app_icon_impl.icon.DefaultIcon;
import ru.galnelio.feature_app_icon_impl.icon.PlusIcon;
import ru.galnelio.feature_app_icon_impl.icon.RetroIcon;
import ru.galnelio.feature_app_icon_impl.icon.SunsetIcon;

public final class AppIconsProviderImpl implements AppIconsProvider {
   @Override
   @NotNull
   public final List<AppIcon> getIcons() {
      // Builds a new list of new icon objects on each call, in the order Default, Black, Sunset,
      // Plus, Retro, which is ids 0, 1, 2, 3, 4.
      return CollectionsKt.listOf(new AppIcon[]{new DefaultIcon(), new BlackIcon(), new SunsetIcon(), new PlusIcon(), new RetroIcon()});
   }
}
