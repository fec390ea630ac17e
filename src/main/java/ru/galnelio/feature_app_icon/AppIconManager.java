package ru.galnelio.feature_app_icon;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Switches the launcher icon: each icon is a launcher alias that is enabled or disabled.
 */
public interface AppIconManager {
   @NotNull
   List<AppIcon> getIcons();

   boolean isIconEnabled(@NotNull String alias);

   void setIconEnabled(@NotNull String alias, boolean enabled);
}
