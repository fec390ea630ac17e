package ru.galnelio.feature_app_icon_impl.icon;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;

public final class PlusIcon implements AppIcon {
   @Override
   public final int getIconRes() {
      return 2131231263;
   }

   @Override
   @NotNull
   public final String getAlias() {
      // Changing this alias changes which component AppIconManagerImpl enables or disables.
      return "Plus";
   }

   @Override
   public final int getId() {
      return 3;
   }

   @Override
   public final int getLabelRes() {
      return 2132017270;
   }
}
