package ru.galnelio.feature_app_icon;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The launcher icons the app offers, in id order.
 */
public interface AppIconsProvider {
   @NotNull
   List<AppIcon> getIcons();
}
