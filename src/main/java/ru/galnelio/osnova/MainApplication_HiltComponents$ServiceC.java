/*
 * Defines the per-service scope through which the services in its implements clause are injected.
 * MusicServiceModule adds bindings visible in this scope but not in SingletonC.
 */
package ru.galnelio.osnova;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import ru.galnelio.osnova.appwidget.big.EntriesBigWidgetService_GeneratedInjector;
import ru.galnelio.osnova.appwidget.small.EntriesSmallWidgetService_GeneratedInjector;
import ru.galnelio.osnova.di.MusicServiceModule;
import ru.galnelio.osnova.service.MusicService_GeneratedInjector;

@Subcomponent(
    modules = MusicServiceModule.class
)
public abstract class MainApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent, EntriesBigWidgetService_GeneratedInjector, EntriesSmallWidgetService_GeneratedInjector, MusicService_GeneratedInjector {
  /**
   * One is built per service, and the service passed in becomes injectable as Service within this
   * scope.
   */
  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {
    @Override
    ServiceComponentBuilder service(@BindsInstance Service service);
  }
}
