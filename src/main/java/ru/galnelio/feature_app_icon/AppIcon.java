/*
 * One launcher icon: its alias, numeric id, and drawable and label resource ids.
 */
package ru.galnelio.feature_app_icon;

import org.jetbrains.annotations.NotNull;

public interface AppIcon {
   @NotNull
   String getAlias();

   int getIconRes();

   int getId();

   int getLabelRes();
}
