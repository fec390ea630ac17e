/*
 * Turns launcher icons on and off through PackageManager component settings, mapping each alias to
 * a component named by putting the app package prefix in front of it. The icon list comes from the
 * provider once, at construction, and getIcons returns that same list afterwards.
 */
package ru.galnelio.feature_app_icon_impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_app_icon.AppIcon;
import ru.galnelio.feature_app_icon.AppIconManager;
import ru.galnelio.feature_app_icon.AppIconsProvider;

public final class AppIconManagerImpl implements AppIconManager {
   @NotNull
   public final Context context;
   @NotNull
   public final List<AppIcon> icons;

   static {
      new AppIconManagerImpl.Companion(0);
   }

   /**
    * The provider's icon list is read once, here.
    */
   public AppIconManagerImpl(@NotNull Context context, @NotNull AppIconsProvider provider) {
      super();
      this.context = context;
      this.icons = provider.getIcons();
   }

   @Override
   @NotNull
   public final List<AppIcon> getIcons() {
      return this.icons;
   }

   @Override
   public final boolean isIconEnabled(@NotNull String alias) {
      // Only an explicit ENABLED state counts, so a component still in its manifest default state
      // reads as false. Example: alias "Plus" checks component ru.galnelio.osnova.Plus.
      return this.context.getPackageManager().getComponentEnabledSetting(new ComponentName(this.context, "ru.galnelio.osnova." + alias)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
   }

   @Override
   public final void setIconEnabled(@NotNull String alias, boolean enabled) {
      int setting;
      if(enabled) {
         setting = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
      } else {
         setting = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
      }

      // DONT_KILL_APP keeps the running process alive while the state changes; only this one alias
      // changes, so switching icons means also disabling the previous one.
      this.context.getPackageManager().setComponentEnabledSetting(new ComponentName(this.context, "ru.galnelio.osnova." + alias), setting, PackageManager.DONT_KILL_APP);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(int marker) {
         this();
      }
   }
}
