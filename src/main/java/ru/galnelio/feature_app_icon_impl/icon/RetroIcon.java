/*
 * Describes the retro launcher icon: alias Retro, id 4, and its drawable and label resources.
 */
package ru.galnelio.feature_app_icon_impl.icon;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;
import ru.galnelio.osnova.R;

public final class RetroIcon implements AppIcon {
   @Override
   public final int getIconRes() {
      return R.drawable.app_icon_retro;
   }

   @Override
   @NotNull
   public final String getAlias() {
      return "Retro";
   }

   @Override
   public final int getId() {
      // Id 4 is the highest id and the last in the provider's list.
      return 4;
   }

   @Override
   public final int getLabelRes() {
      return R.string.app_icon_retro;
   }
}
