/*
 * Describes the black launcher icon: alias Black, id 1, and its drawable and label resources.
 */
package ru.galnelio.feature_app_icon_impl.icon;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;
import ru.galnelio.osnova.R;

public final class BlackIcon implements AppIcon {
   @Override
   public final int getIconRes() {
      return R.drawable.app_icon_black;
   }

   @Override
   @NotNull
   public final String getAlias() {
      // AppIconManagerImpl appends this to its package prefix to name the component.
      return "Black";
   }

   @Override
   public final int getId() {
      return 1;
   }

   @Override
   public final int getLabelRes() {
      return R.string.app_icon_black;
   }
}
