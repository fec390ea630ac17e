/*
 * Defines the per-activity dependency scope, which injects the activities named in its implements
 * clause, and makes the fragment and view scopes children of it.
 */
package ru.galnelio.osnova;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import ru.galnelio.feature_gallery.GalleryActivity_GeneratedInjector;
import ru.galnelio.osnova.debugScreens.ListItemDebugActivity_GeneratedInjector;
import ru.galnelio.osnova.view.activity.OsnovaActivity_GeneratedInjector;

/**
 * Including the fragment and view builder modules makes FragmentC and ViewC children of this
 * component, so they can reach every binding available here and in the scopes above.
 */
@Subcomponent(
    modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      MainApplication_HiltComponents$FragmentCBuilderModule.class,
      MainApplication_HiltComponents$ViewCBuilderModule.class
    }
)
public abstract class MainApplication_HiltComponents$ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, GalleryActivity_GeneratedInjector, Main_GeneratedInjector, ListItemDebugActivity_GeneratedInjector, ru.galnelio.osnova.view.activity.GalleryActivity_GeneratedInjector, OsnovaActivity_GeneratedInjector {
  // One instance is built for each activity, and the activity passed in becomes an injectable
  // Activity inside this scope and its children.
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(@BindsInstance Activity activity);
  }
}
