/*
 * Describes the default launcher icon: alias Default, id 0, and its drawable and label resources.
 */
package ru.galnelio.feature_app_icon_impl.icon;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;
import ru.galnelio.osnova.R;

public final class DefaultIcon implements AppIcon {
   @Override
   public final int getIconRes() {
      return R.drawable.app_icon_default;
   }

   @Override
   @NotNull
   public final String getAlias() {
      return "Default";
   }

   @Override
   public final int getId() {
      // Id 0 is the lowest of the five icons and the first in the provider's list.
      return 0;
   }

   @Override
   public final int getLabelRes() {
      return R.string.app_icon_default;
   }
}
