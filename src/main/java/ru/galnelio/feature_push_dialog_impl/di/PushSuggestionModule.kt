/*
 * Supplies the push suggestion graph: four values arrive through the constructor, two are handed
 * out unchanged, and the rest are built here. None of the provider methods is scoped, so each
 * request for a type runs its method again; the pass-through values stay one instance, while the
 * created providers and use case are new every time. Because the module has constructor
 * parameters, Dagger cannot create it itself, so the component's builder must be given an
 * instance.
 */
package ru.galnelio.feature_push_dialog_impl.di

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_push_dialog.provider.CloseAnalyticEventProvider
import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider
import ru.galnelio.feature_push_dialog.provider.PushSuggestionItemProvider
import ru.galnelio.feature_push_dialog.provider.ShowAnalyticEventProvider
import ru.galnelio.feature_push_dialog.provider.TurnOnAnalyticEventProvider
import ru.galnelio.feature_push_dialog_impl.analytic.AnalyticEventProvider
import ru.galnelio.feature_push_dialog_impl.analytic.CloseAnalyticEventProviderImpl
import ru.galnelio.feature_push_dialog_impl.analytic.ShowAnalyticEventProviderImpl
import ru.galnelio.feature_push_dialog_impl.analytic.TurnOnAnalyticEventProviderImpl
import ru.galnelio.feature_push_dialog_impl.provider.PushSuggestionItemProviderImpl
import ru.galnelio.feature_push_dialog_impl.usecase.EnablePushSettingUseCase

@Module
class PushSuggestionModule(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val pushNotificationsSettingsProvider: PushNotificationsSettingsProvider,
    private val analyticEventProvider: AnalyticEventProvider,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
) {
    /**
     * Returns the instance given to the constructor, so every injection shares it.
     */
    @Provides
    fun provideAnalyticEventProvider(): AnalyticEventProvider = analyticEventProvider

    @Provides
    fun provideCloseAnalyticEventProvider(): CloseAnalyticEventProvider =
        CloseAnalyticEventProviderImpl()

    @Provides
    fun provideDynamicColors(): DynamicResources<ColorResources, ColorResources.Variants> =
        dynamicColors

    /**
     * The dispatcher and settings provider are reachable only through this use case; neither is
     * bound on its own.
     */
    @Provides
    fun provideEnablePushSettingUseCase(): EnablePushSettingUseCase =
        EnablePushSettingUseCase(coroutineDispatcher, pushNotificationsSettingsProvider)

    @Provides
    fun providePushSuggestionItemProvider(): PushSuggestionItemProvider =
        PushSuggestionItemProviderImpl()

    @Provides
    fun provideShowAnalyticEventProvider(): ShowAnalyticEventProvider =
        ShowAnalyticEventProviderImpl()

    @Provides
    fun provideTurnOnAnalyticEventProvider(): TurnOnAnalyticEventProvider =
        TurnOnAnalyticEventProviderImpl()

}
