package ru.galnelio.feature_app_icon_impl.icon;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;

public final class BlackIcon implements AppIcon {
   @Override
   public final int getIconRes() {
      return 2131231260;
   }

   @Override
   @NotNull
   public final String getAlias() {
      return "Black";
   }

   @Override
   public final int getId() {
      // Id 1 matches Black's second position in the array that AppIconsProviderImpl builds.
      return 1;
   }

   @Override
   public final int getLabelRes() {
      return 2132017268;
   }
}
