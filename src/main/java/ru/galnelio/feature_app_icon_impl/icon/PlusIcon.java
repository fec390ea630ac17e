/*
 * Describes the plus launcher icon: alias Plus, id 3, and its drawable and label resources.
 */
package ru.galnelio.feature_app_icon_impl.icon;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;
import ru.galnelio.osnova.R;

public final class PlusIcon implements AppIcon {
   @Override
   public final int getIconRes() {
      return R.drawable.app_icon_plus;
   }

   @Override
   @NotNull
   public final String getAlias() {
      return "Plus";
   }

   @Override
   public final int getId() {
      // Id 3 puts it fourth in the provider's list.
      return 3;
   }

   @Override
   public final int getLabelRes() {
      return R.string.app_icon_plus;
   }
}
