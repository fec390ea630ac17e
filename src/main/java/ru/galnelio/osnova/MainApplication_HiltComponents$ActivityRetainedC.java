/*
 * Defines the scope that survives configuration changes of one activity, and sits between the
 * singleton scope and each ActivityC and ViewModelC built under it. Its key modules register which
 * view model classes Hilt's view model factory should create. The matching binds modules live in
 * ViewModelC, where the instances are actually made. Hilt's activity managers reach this component
 * through its two entry-point interfaces: one hands out the ActivityC builder, the other the
 * retained lifecycle. The saved-state holder bound through its builder is where this scope's saved
 * state comes from.
 */
package ru.galnelio.osnova;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_notifications.bans.BannedContentViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsViewModel_HiltModules$KeyModule;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.auth.screens.changePassword.ChangePasswordViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.auth.screens.emailSignIn.EmailSignInViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.auth.screens.emailSignUp.EmailSignUpViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.discovery.DiscoveryViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.DiscoveryFeedViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.BookmarksContainerViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.DonatedReactionsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.fragment.drafts.DraftsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.fragment.reposts.RepostsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.fragment.userReactions.UserReactionsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.gif.GifViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.DevModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.HomeModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.MainModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.MessengerChannelsModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.PlayerDialogModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.entry.ComplaintViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.notifications.NotificationsModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.profile.ProfileMoreModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.model.subsiteRules.SubsiteRulesViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.about.PreferencesAboutViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.accountdelete.PreferencesAccountDeleteModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.blockAndHide.PreferencesBlockAndHideViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.cache.PreferencesCacheViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.design.PreferencesDesignViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.ignoredusers.PreferencesBlockedUsersModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.notifications.PreferencesNotificationsModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.preference.specialAbilities.PreferencesSpecialAbilitiesModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.subsiteSubscribers.SubsiteSubscribersViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.topBlogs.TopBlogsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.mvvm.topics.TopicsViewModel_HiltModules$KeyModule;
import ru.galnelio.osnova.view.model.AuthRefreshModel_HiltModules$KeyModule;

/**
 * Each KeyModule adds one view model's key to the set the view model factory consults. A class
 * whose key is absent is created by the default factory, not through ViewModelC. Every view model
 * keyed here also has a BindsModule in ViewModelC, and the two lists must stay in step: a key with
 * no matching binding leaves the factory nothing to create. ActivityCBuilderModule and
 * ViewModelCBuilderModule make those scopes children of this one. The two wrapper modules supply
 * the retained lifecycle and the saved-state handle. BasicMainModel's module needs no import
 * because it sits in this package.
 */
@Subcomponent(
    modules = {
      AchievementListViewModel_HiltModules$KeyModule.class,
      AchievementViewerViewModel_HiltModules$KeyModule.class,
      AuthRefreshModel_HiltModules$KeyModule.class,
      BannedContentViewModel_HiltModules$KeyModule.class,
      BasicMainModel_HiltModules$KeyModule.class,
      BlogStatisticsViewModel_HiltModules$KeyModule.class,
      BookmarkReactionsViewModel_HiltModules$KeyModule.class,
      BookmarksContainerViewModel_HiltModules$KeyModule.class,
      BookmarksViewModel_HiltModules$KeyModule.class,
      ChangePasswordViewModel_HiltModules$KeyModule.class,
      CompaniesViewModel_HiltModules$KeyModule.class,
      ComplaintViewModel_HiltModules$KeyModule.class,
      ConfirmNumberViewModel_HiltModules$KeyModule.class,
      DevModel_HiltModules$KeyModule.class,
      DiscoveryFeedViewModel_HiltModules$KeyModule.class,
      DiscoveryFilterViewModel_HiltModules$KeyModule.class,
      DiscoverySearchViewModel_HiltModules$KeyModule.class,
      DiscoveryViewModel_HiltModules$KeyModule.class,
      DonatedReactionsViewModel_HiltModules$KeyModule.class,
      DonationAmountViewModel_HiltModules$KeyModule.class,
      DraftsViewModel_HiltModules$KeyModule.class,
      EditButtonViewModel_HiltModules$KeyModule.class,
      EditPersonViewModel_HiltModules$KeyModule.class,
      EditQuizViewModel_HiltModules$KeyModule.class,
      EditSubsiteInfoViewModel_HiltModules$KeyModule.class,
      EditorViewModel_HiltModules$KeyModule.class,
      EmailSignInViewModel_HiltModules$KeyModule.class,
      EmailSignUpViewModel_HiltModules$KeyModule.class,
      GalleryViewModel_HiltModules$KeyModule.class,
      GifViewModel_HiltModules$KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      HomeModel_HiltModules$KeyModule.class,
      MainApplication_HiltComponents$ActivityCBuilderModule.class,
      MainApplication_HiltComponents$ViewModelCBuilderModule.class,
      MainModel_HiltModules$KeyModule.class,
      MediaOptionsViewModel_HiltModules$KeyModule.class,
      MessengerChannelsModel_HiltModules$KeyModule.class,
      NewAchievementViewModel_HiltModules$KeyModule.class,
      NicknameEditorViewModel_HiltModules$KeyModule.class,
      NotificationsModel_HiltModules$KeyModule.class,
      PlayerDialogModel_HiltModules$KeyModule.class,
      PlusMoreViewModel_HiltModules$KeyModule.class,
      PostStatisticsViewModel_HiltModules$KeyModule.class,
      PostSummaryViewModel_HiltModules$KeyModule.class,
      PreferencesAboutViewModel_HiltModules$KeyModule.class,
      PreferencesAccountDeleteModel_HiltModules$KeyModule.class,
      PreferencesAccountEmailModel_HiltModules$KeyModule.class,
      PreferencesAccountModel_HiltModules$KeyModule.class,
      PreferencesBlockAndHideViewModel_HiltModules$KeyModule.class,
      PreferencesBlockedUsersModel_HiltModules$KeyModule.class,
      PreferencesCacheViewModel_HiltModules$KeyModule.class,
      PreferencesDesignViewModel_HiltModules$KeyModule.class,
      PreferencesFeedModel_HiltModules$KeyModule.class,
      PreferencesNotificationsModel_HiltModules$KeyModule.class,
      PreferencesSpecialAbilitiesModel_HiltModules$KeyModule.class,
      ProfileMoreModel_HiltModules$KeyModule.class,
      RegisterNumberViewModel_HiltModules$KeyModule.class,
      RepostsViewModel_HiltModules$KeyModule.class,
      RestorePasswordViewModel_HiltModules$KeyModule.class,
      SignInSignUpViewModel_HiltModules$KeyModule.class,
      SubsiteRulesViewModel_HiltModules$KeyModule.class,
      SubsiteSubscribersViewModel_HiltModules$KeyModule.class,
      SubsiteViewModel_HiltModules$KeyModule.class,
      TopBlogsViewModel_HiltModules$KeyModule.class,
      TopicChooserViewModel_HiltModules$KeyModule.class,
      TopicsViewModel_HiltModules$KeyModule.class,
      UserReactionsViewModel_HiltModules$KeyModule.class
    }
)
public abstract class MainApplication_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  // Hilt's activity-retained manager creates these, one per activity across configuration changes,
  // and the holder must be supplied before build is called.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {
    /**
     * The holder becomes an injectable instance in this scope and in every child built from it,
     * and the saved-state handle module reads the handle from it.
     */
    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance SavedStateHandleHolder holder);
  }
}
