/*
 * Describes the sunset launcher icon: alias Sunset, id 2, and its drawable and label resources.
 */
package ru.galnelio.feature_app_icon_impl.icon;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;
import ru.galnelio.osnova.R;

public final class SunsetIcon implements AppIcon {
   @Override
   public final int getIconRes() {
      return R.drawable.app_icon_sunset;
   }

   @Override
   @NotNull
   public final String getAlias() {
      return "Sunset";
   }

   @Override
   public final int getId() {
      // Id 2 puts it third in the provider's list.
      return 2;
   }

   @Override
   public final int getLabelRes() {
      return R.string.app_icon_sunset;
   }
}
