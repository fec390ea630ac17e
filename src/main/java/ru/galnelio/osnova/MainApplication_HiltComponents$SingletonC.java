/*
 * Defines the root of the app's dependency graph: one instance lives with the application, and
 * bindings scoped @Singleton are created once per instance of it. Its builder modules make
 * ActivityRetainedC and ServiceC its children, so every activity, view model, fragment, view and
 * service scope below reaches these bindings. The entry-point interfaces let code that has no
 * constructor injection pull objects out of the graph. That code includes the application and
 * widget-provider injectors, the builders for the retained and service scopes, the fragment
 * context flag, an avatar player manager and an initializer hook.
 */
package ru.galnelio.osnova;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.galnelio.data_remote_config.di.RemoteConfigModule;
import ru.galnelio.feature_achievements.delegates.AutoBindAchievementModelDelegateImplSingletonModule;
import ru.galnelio.feature_avatar.compose.AvatarPlayerManagerEntryPoint;
import ru.galnelio.feature_editor_ui.delegate.audioUploader.AutoBindAudioUploaderDelegateImplSingletonModule;
import ru.galnelio.feature_editor_ui.delegate.editorTools.AutoBindEditorToolsDelegateImplSingletonModule;
import ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.AutoBindLinkParserDelegateImplSingletonModule;
import ru.galnelio.feature_editor_ui.delegate.mediaUploader.AutoBindMediaUploaderDelegateImplSingletonModule;
import ru.galnelio.feature_editor_ui.delegate.toolbar.AutoBindEditorToolbarDelegateImplSingletonModule;
import ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate.AutoBindBlocksUiProviderDelegateImplSingletonModule;
import ru.galnelio.feature_editor_ui.delegate.versionHistory.AutoBindVersionHistoryDelegateImplSingletonModule;
import ru.galnelio.feature_gallery.di.GalleryModule;
import ru.galnelio.feature_promo_impl.di.PromoModule;
import ru.galnelio.feature_push_dialog_impl.AutoBindPushSuggestionApiImplSingletonModule;
import ru.galnelio.feature_push_dialog_impl.analytic.AutoBindCloseAnalyticEventProviderImplSingletonModule;
import ru.galnelio.feature_push_dialog_impl.analytic.AutoBindShowAnalyticEventProviderImplSingletonModule;
import ru.galnelio.feature_push_dialog_impl.analytic.AutoBindTurnOnAnalyticEventProviderImplSingletonModule;
import ru.galnelio.feature_push_dialog_impl.provider.AutoBindPushSuggestionItemProviderImplSingletonModule;
import ru.galnelio.feature_subscriptions_impl.di.SubscriptionsModule;
import ru.galnelio.osnova.appwidget.big.EntriesBigWidgetProvider_GeneratedInjector;
import ru.galnelio.osnova.appwidget.small.EntriesSmallWidgetProvider_GeneratedInjector;
import ru.galnelio.osnova.delegate.avatarCoverEditor.AutoBindAvatarCoverEditorDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.avatarCoverOpener.AutoBindAvatarCoverOpenerDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.AutoBindAvatarCoverMenuDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.commentActions.AutoBindCommentActionsDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.donation.AutoBindDonationDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.postActions.AutoBindPostActionsDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.postHide.AutoBindPostHideDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.postShareMenu.AutoBindPostShareMenuDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.promo.AutoBindPromoDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.registerDonation.AutoBindRegisterDonationDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.subscribeActions.AutoBindSubscribeActionsDelegateImplSingletonModule;
import ru.galnelio.osnova.delegate.subsiteBlock.AutoBindSubsiteBlockDelegateImplSingletonModule;
import ru.galnelio.osnova.di.AnalyticsModule;
import ru.galnelio.osnova.di.AppDebugModule;
import ru.galnelio.osnova.di.AppModule;
import ru.galnelio.osnova.di.AuthModule;
import ru.galnelio.osnova.di.BetaOnboardingModule;
import ru.galnelio.osnova.di.CommentsModule;
import ru.galnelio.osnova.di.CoroutinesModule;
import ru.galnelio.osnova.di.CoroutinesScopesModule;
import ru.galnelio.osnova.di.DelegateProvidesModule;
import ru.galnelio.osnova.di.EntryModule;
import ru.galnelio.osnova.di.LocateModule;
import ru.galnelio.osnova.di.MessengerModule;
import ru.galnelio.osnova.di.PreferenceModule;
import ru.galnelio.osnova.di.ReactionModule;
import ru.galnelio.osnova.di.RepoModule;
import ru.galnelio.osnova.di.RoomModule;
import ru.galnelio.osnova.di.SdkModule;
import ru.galnelio.osnova.di.StatisticsModule;
import ru.galnelio.osnova.di.UserModule;
import ru.galnelio.osnova.di.features.AchievementsFeatureModule;
import ru.galnelio.osnova.di.features.AppIconModule;
import ru.galnelio.osnova.di.features.AttachFeatureModule;
import ru.galnelio.osnova.di.features.AvatarFeatureModule;
import ru.galnelio.osnova.di.features.BadgesFeatureModule;
import ru.galnelio.osnova.di.features.BindsModule;
import ru.galnelio.osnova.di.features.CacheModule;
import ru.galnelio.osnova.di.features.DonationFeatureModule;
import ru.galnelio.osnova.di.features.DynamicColorsModule;
import ru.galnelio.osnova.di.features.GifFeatureModule;
import ru.galnelio.osnova.di.features.MediaPickerModule;
import ru.galnelio.osnova.di.features.NotificationsFeatureModule;
import ru.galnelio.osnova.di.features.PaymentFeatureModule;
import ru.galnelio.osnova.di.features.PostSummaryFeatureModule;
import ru.galnelio.osnova.di.features.PromoFeatureModule;
import ru.galnelio.osnova.di.features.PushSuggestionFeatureModule;
import ru.galnelio.osnova.di.features.SearchFeatureModule;
import ru.galnelio.osnova.di.features.SubscriptionsFeatureModule;
import ru.galnelio.osnova.di.features.TextParserModule;
import ru.galnelio.osnova.di.features.TopicFeatureModule;
import ru.galnelio.osnova.di.impl.AutoBindBoosterSettingsImplSingletonModule;
import ru.galnelio.osnova.di.impl.AutoBindNavigationProviderImplSingletonModule;
import ru.galnelio.osnova.di.impl.analytics.AutoBindAnalyticsServiceImplSingletonModule;
import ru.galnelio.osnova.di.impl.editor.AutoBindAudioPlayerImplSingletonModule;
import ru.galnelio.osnova.di.impl.editor.AutoBindEditorNavigationProviderImplSingletonModule;
import ru.galnelio.osnova.di.impl.editor.AutoBindEditorSettingsProviderImplSingletonModule;
import ru.galnelio.osnova.di.impl.editor.AutoBindMediaOpenerDelegateImplSingletonModule;
import ru.galnelio.osnova.di.impl.markwonPlugins.AutoBindLinkClickResolverImplSingletonModule;
import ru.galnelio.osnova.di.impl.myAccount.AutoBindMyAccountImplSingletonModule;
import ru.galnelio.osnova.di.impl.post.AutoBindPostPlayerControlsImplSingletonModule;
import ru.galnelio.osnova.di.worker.WorkManagerModule;
import ru.galnelio.osnova.exoplayer.di.modules.AudioModule;
import ru.galnelio.osnova.exoplayer.di.modules.DataSourceFactoryModule;
import ru.galnelio.osnova.exoplayer.di.modules.ExoPlayerModule;
import ru.galnelio.osnova.manager.AutoBindLoadingIndicatorManagerImplSingletonModule;
import ru.galnelio.osnova.modules.subscription.AutoBindSubscriptionServiceImplSingletonModule;
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.AutoBindUserReactionsNavigatorDelegateImplSingletonModule;
import ru.galnelio.osnova.mvvm.model.profile.AutoBindProfileSubscriptionSectionProviderImplSingletonModule;
import ru.galnelio.osnova.notifications.AutoBindNotificationsImplSingletonModule;
import ru.galnelio.osnova.provider.company.AutoBindCompaniesSkeletonProviderImplSingletonModule;
import ru.galnelio.osnova.usecase.company.AutoBindObserveCompaniesUseCaseImplSingletonModule;
import ru.galnelio.osnova.usecase.company.AutoBindUpdateCompaniesUseCaseImplSingletonModule;

import se.belnetra.dagger.auto.HiltWrapper_AutoDaggerModule;
import se.belnetra.dagger.auto.android.AutoDaggerInitializerEntryPoint;

/**
 * All these modules share one component, so a second non-multibound binding for the same key
 * anywhere in the list is a build error. Several entries share a simple name and differ only by
 * package: the feature CacheModule and the player CacheModule, and the two UserModule classes. The
 * nested BindsModule and ProvidesModule classes of those UserModule classes are listed as separate
 * entries. ApplicationContextModule supplies the application context. The worker factory wrapper
 * lets WorkManager create workers through this graph.
 */
@Component(
    modules = {
      AchievementsFeatureModule.class,
      AchievementsFeatureModule.Binds.class,
      AnalyticsModule.class,
      AppDebugModule.class,
      AppIconModule.class,
      AppModule.class,
      ApplicationContextModule.class,
      AttachFeatureModule.class,
      AttachFeatureModule.BindsModule.class,
      AudioModule.class,
      AuthModule.class,
      AutoBindAchievementModelDelegateImplSingletonModule.class,
      AutoBindAnalyticsServiceImplSingletonModule.class,
      AutoBindAudioPlayerImplSingletonModule.class,
      AutoBindAudioUploaderDelegateImplSingletonModule.class,
      AutoBindAvatarCoverEditorDelegateImplSingletonModule.class,
      AutoBindAvatarCoverMenuDelegateImplSingletonModule.class,
      AutoBindAvatarCoverOpenerDelegateImplSingletonModule.class,
      AutoBindBlocksUiProviderDelegateImplSingletonModule.class,
      AutoBindBoosterSettingsImplSingletonModule.class,
      AutoBindCloseAnalyticEventProviderImplSingletonModule.class,
      AutoBindCommentActionsDelegateImplSingletonModule.class,
      AutoBindCompaniesSkeletonProviderImplSingletonModule.class,
      AutoBindDonationDelegateImplSingletonModule.class,
      AutoBindEditorNavigationProviderImplSingletonModule.class,
      AutoBindEditorSettingsProviderImplSingletonModule.class,
      AutoBindEditorToolbarDelegateImplSingletonModule.class,
      AutoBindEditorToolsDelegateImplSingletonModule.class,
      AutoBindLinkClickResolverImplSingletonModule.class,
      AutoBindLinkParserDelegateImplSingletonModule.class,
      AutoBindLoadingIndicatorManagerImplSingletonModule.class,
      AutoBindMediaOpenerDelegateImplSingletonModule.class,
      AutoBindMediaUploaderDelegateImplSingletonModule.class,
      AutoBindMyAccountImplSingletonModule.class,
      AutoBindNavigationProviderImplSingletonModule.class,
      AutoBindNotificationsImplSingletonModule.class,
      AutoBindObserveCompaniesUseCaseImplSingletonModule.class,
      AutoBindPostActionsDelegateImplSingletonModule.class,
      AutoBindPostHideDelegateImplSingletonModule.class,
      AutoBindPostPlayerControlsImplSingletonModule.class,
      AutoBindPostShareMenuDelegateImplSingletonModule.class,
      AutoBindProfileSubscriptionSectionProviderImplSingletonModule.class,
      AutoBindPromoDelegateImplSingletonModule.class,
      AutoBindPushSuggestionApiImplSingletonModule.class,
      AutoBindPushSuggestionItemProviderImplSingletonModule.class,
      AutoBindRegisterDonationDelegateImplSingletonModule.class,
      AutoBindShowAnalyticEventProviderImplSingletonModule.class,
      AutoBindSubscribeActionsDelegateImplSingletonModule.class,
      AutoBindSubscriptionServiceImplSingletonModule.class,
      AutoBindSubsiteBlockDelegateImplSingletonModule.class,
      AutoBindTurnOnAnalyticEventProviderImplSingletonModule.class,
      AutoBindUpdateCompaniesUseCaseImplSingletonModule.class,
      AutoBindUserReactionsNavigatorDelegateImplSingletonModule.class,
      AutoBindVersionHistoryDelegateImplSingletonModule.class,
      AvatarFeatureModule.class,
      BadgesFeatureModule.class,
      BetaOnboardingModule.class,
      BindsModule.class,
      CacheModule.class,
      ru.galnelio.osnova.exoplayer.di.modules.CacheModule.class,
      CommentsModule.class,
      CommentsModule.BindsModule.class,
      CoroutinesModule.class,
      CoroutinesScopesModule.class,
      DataSourceFactoryModule.class,
      DelegateProvidesModule.class,
      DonationFeatureModule.class,
      DonationFeatureModule.BindsModule.class,
      DynamicColorsModule.class,
      EntryModule.class,
      EntryModule.BindsModule.class,
      ExoPlayerModule.class,
      GalleryModule.class,
      GifFeatureModule.class,
      GifFeatureModule.BindsModule.class,
      HiltWrapper_AutoDaggerModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      LocateModule.class,
      LocateModule.BindsModule.class,
      MainApplication_HiltComponents$ActivityRetainedCBuilderModule.class,
      MainApplication_HiltComponents$ServiceCBuilderModule.class,
      MediaPickerModule.class,
      MessengerModule.class,
      MessengerModule.BindsModule.class,
      NotificationsFeatureModule.class,
      PaymentFeatureModule.class,
      PostSummaryFeatureModule.class,
      PostSummaryFeatureModule.BindsModule.class,
      PreferenceModule.class,
      PromoFeatureModule.class,
      PromoModule.class,
      PushSuggestionFeatureModule.class,
      ReactionModule.class,
      ReactionModule.Binds.class,
      RemoteConfigModule.class,
      RepoModule.class,
      RoomModule.class,
      SdkModule.class,
      SearchFeatureModule.class,
      StatisticsModule.class,
      StatisticsModule.Binds.class,
      SubscriptionsFeatureModule.class,
      SubscriptionsModule.class,
      TextParserModule.class,
      TopicFeatureModule.class,
      TopicFeatureModule.BindsModule.class,
      UserModule.class,
      ru.galnelio.osnova.di.features.UserModule.class,
      UserModule.BindsModule.class,
      ru.galnelio.osnova.di.features.UserModule.ProvidesModule.class,
      WorkManagerModule.class
    }
)
@Singleton
public abstract class MainApplication_HiltComponents$SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AvatarPlayerManagerEntryPoint, MainApplication_GeneratedInjector, EntriesBigWidgetProvider_GeneratedInjector, EntriesSmallWidgetProvider_GeneratedInjector, AutoDaggerInitializerEntryPoint {
}
