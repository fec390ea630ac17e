/*
 * Hilt module that binds the analytics interfaces to their implementations for the whole app. One
 * singleton TimeSpentTracker is handed to the content-view dispatcher, the content-view handler
 * and the screen-hit handler, so all three report into the same tracker. The handler is in turn
 * wired to the single dispatcher. The send use cases carry no scope, so each consumer gets its own
 * instance built from the injected CoroutineDispatcher and AnalyticsService.
 */
package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.ContentReadCountTracker
import ru.galnelio.feature_analytics.ScreenHitHandler
import ru.galnelio.feature_analytics.TimeSpentTracker
import ru.galnelio.feature_analytics.contentView.ContentViewDispatcher
import ru.galnelio.feature_analytics.contentView.ContentViewHandler
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.ContentReadCountTrackerImpl
import ru.galnelio.feature_analytics_impl.ScreenHitHandlerImpl
import ru.galnelio.feature_analytics_impl.TimeSpentTrackerImpl
import ru.galnelio.feature_analytics_impl.contentView.ContentViewDispatcherImpl
import ru.galnelio.feature_analytics_impl.contentView.ContentViewHandlerImpl
import ru.galnelio.feature_analytics_impl.delegate.ScreenHitDelegateImpl
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.feature_analytics_impl.usecase.SendContentViewsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendTimeSpentAnalyticsUseCase
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.analytics.ContentReadAnalyticsUseCase

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class AnalyticsModule {
    /**
     * The tracker passed here is the same instance the handler and the screen-hit handler receive,
     * because its binding is a singleton.
     */
    @Singleton
    @Provides
    fun provideContentViewDispatcher(
        coroutineScope: CoroutineScope,
        sendContentViewsUseCase: SendContentViewsUseCase,
        timeSpentTracker: TimeSpentTracker
    ): ContentViewDispatcher = ContentViewDispatcherImpl(
        coroutineScope,
        sendContentViewsUseCase,
        timeSpentTracker
    )

    /**
     * The dispatcher it receives is the singleton from provideContentViewDispatcher, so the
     * handler feeds that one dispatcher.
     */
    @Singleton
    @Provides
    fun provideContentViewHandler(
        coroutineScope: CoroutineScope,
        contentViewDispatcher: ContentViewDispatcher,
        timeSpentTracker: TimeSpentTracker
    ): ContentViewHandler = ContentViewHandlerImpl(
        coroutineScope,
        contentViewDispatcher,
        timeSpentTracker
    )

    /**
     * Unscoped, so each injection gets a new delegate, but all of them wrap the one singleton
     * ScreenHitHandler.
     */
    @Provides
    fun provideScreenHitDelegate(
        screenHitHandler: ScreenHitHandler
    ): ScreenHitDelegate = ScreenHitDelegateImpl(screenHitHandler)

    /**
     * The screen-hit use case is unscoped, but since this provider is a singleton it runs once and
     * the handler keeps that single use case.
     */
    @Singleton
    @Provides
    fun provideScreenHitHandler(
        scope: CoroutineScope,
        sendScreenHitAnalyticsUseCase: SendScreenHitAnalyticsUseCase,
        timeSpentTracker: TimeSpentTracker
    ): ScreenHitHandler = ScreenHitHandlerImpl(
        scope = scope,
        sendScreenHitAnalyticsUseCase = sendScreenHitAnalyticsUseCase,
        timeSpentTracker = timeSpentTracker
    )

    /**
     * The single tracker for the app; its use case is created once here because this provider runs
     * only once per component.
     */
    @Singleton
    @Provides
    fun provideTimeSpentTracker(
        scope: CoroutineScope,
        sendAnalyticsUseCase: SendTimeSpentAnalyticsUseCase
    ): TimeSpentTracker = TimeSpentTrackerImpl(scope, sendAnalyticsUseCase)

    /**
     * Combines preferences, flavor configuration and the share-hit sender into the one manager
     * instance.
     */
    @Singleton
    @Provides
    fun provideAnalyticsManager(
        scope: CoroutineScope,
        prefs: PreferenceStorage,
        configuration: FlavorConfiguration,
        sendShareHitAnalyticsUseCase: SendShareHitAnalyticsUseCase
    ): AnalyticsManager = AnalyticsManagerImpl(
        scope,
        prefs,
        configuration,
        sendShareHitAnalyticsUseCase
    )

    /**
     * No scope annotation, so a new use case is built for every consumer that asks for one.
     */
    @Provides
    fun provideSendTimeSpentAnalyticsUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        analyticsService: AnalyticsService
    ): SendTimeSpentAnalyticsUseCase = SendTimeSpentAnalyticsUseCase(
        dispatcher = coroutineDispatcher,
        analyticsService = analyticsService
    )

    /**
     * Screen hits also receive EntriesRepo, unlike the other send use cases in this module.
     */
    @Provides
    fun provideSendScreenHitAnalyticsUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        analyticsService: AnalyticsService,
        entriesRepo: EntriesRepo
    ): SendScreenHitAnalyticsUseCase = SendScreenHitAnalyticsUseCase(
        dispatcher = coroutineDispatcher,
        analyticsService = analyticsService,
        entriesRepo = entriesRepo
    )

    @Provides
    fun provideSendShareHitAnalyticsUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        analyticsService: AnalyticsService
    ): SendShareHitAnalyticsUseCase = SendShareHitAnalyticsUseCase(
        dispatcher = coroutineDispatcher,
        analyticsService = analyticsService
    )

    @Provides
    fun provideSendContentViewsUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        analyticsService: AnalyticsService,
    ): SendContentViewsUseCase = SendContentViewsUseCase(
        dispatcher = coroutineDispatcher,
        analyticsService = analyticsService,
    )

    /**
     * The lambda turns a raw amount into ContentReadAnalyticsUseCase.Params and invokes the use
     * case, so the tracker only sees a function of the amount; for an amount of 3 it runs
     * contentReadAnalyticsUseCase(Params(3)). The provider is unscoped, so each injection gets its
     * own tracker.
     */
    @Provides
    fun provideContentReadCountTracker(
        contentReadAnalyticsUseCase: ContentReadAnalyticsUseCase,
        coroutineScope: CoroutineScope
    ): ContentReadCountTracker =
        ContentReadCountTrackerImpl({ amount ->
            contentReadAnalyticsUseCase(ContentReadAnalyticsUseCase.Params(amount))
        }, coroutineScope)
}
