/*
 * Defines the scope in which a single view model is created. Hilt's view model factory builds a
 * fresh component for each view model, binding that view model's lifecycle and SavedStateHandle,
 * then looks up the requested class among the bindings contributed here. Each BindsModule puts one
 * view model into the map the factory reads through its entry point, and each pairs with a
 * KeyModule in ActivityRetainedC. As a child of ActivityRetainedC, this scope reaches retained and
 * singleton bindings but not activity or fragment ones.
 */
package ru.galnelio.osnova;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.internal.GeneratedComponent;

import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_notifications.bans.BannedContentViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsViewModel_HiltModules$BindsModule;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.auth.screens.changePassword.ChangePasswordViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.auth.screens.emailSignIn.EmailSignInViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.auth.screens.emailSignUp.EmailSignUpViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.discovery.DiscoveryViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.DiscoveryFeedViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.BookmarksContainerViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.DonatedReactionsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.fragment.drafts.DraftsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.fragment.reposts.RepostsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.fragment.userReactions.UserReactionsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.gif.GifViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.DevModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.HomeModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.MainModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.MessengerChannelsModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.PlayerDialogModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.entry.ComplaintViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.notifications.NotificationsModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.profile.ProfileMoreModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.model.subsiteRules.SubsiteRulesViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.about.PreferencesAboutViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.accountdelete.PreferencesAccountDeleteModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.blockAndHide.PreferencesBlockAndHideViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.cache.PreferencesCacheViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.design.PreferencesDesignViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.ignoredusers.PreferencesBlockedUsersModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.notifications.PreferencesNotificationsModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.preference.specialAbilities.PreferencesSpecialAbilitiesModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.subsiteSubscribers.SubsiteSubscribersViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.topBlogs.TopBlogsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.mvvm.topics.TopicsViewModel_HiltModules$BindsModule;
import ru.galnelio.osnova.view.model.AuthRefreshModel_HiltModules$BindsModule;

/**
 * Adding a view model means adding its BindsModule here and its KeyModule in ActivityRetainedC.
 * With only the key, the factory expects a binding it cannot find; with only the binding, the
 * factory never routes that class here. HiltWrapper_HiltViewModelFactory_ViewModelModule declares
 * the multibound maps the factory reads, so those maps exist even when no view model contributes
 * to them. BasicMainModel's module needs no import because it sits in this package.
 */
@Subcomponent(
    modules = {
      AchievementListViewModel_HiltModules$BindsModule.class,
      AchievementViewerViewModel_HiltModules$BindsModule.class,
      AuthRefreshModel_HiltModules$BindsModule.class,
      BannedContentViewModel_HiltModules$BindsModule.class,
      BasicMainModel_HiltModules$BindsModule.class,
      BlogStatisticsViewModel_HiltModules$BindsModule.class,
      BookmarkReactionsViewModel_HiltModules$BindsModule.class,
      BookmarksContainerViewModel_HiltModules$BindsModule.class,
      BookmarksViewModel_HiltModules$BindsModule.class,
      ChangePasswordViewModel_HiltModules$BindsModule.class,
      CompaniesViewModel_HiltModules$BindsModule.class,
      ComplaintViewModel_HiltModules$BindsModule.class,
      ConfirmNumberViewModel_HiltModules$BindsModule.class,
      DevModel_HiltModules$BindsModule.class,
      DiscoveryFeedViewModel_HiltModules$BindsModule.class,
      DiscoveryFilterViewModel_HiltModules$BindsModule.class,
      DiscoverySearchViewModel_HiltModules$BindsModule.class,
      DiscoveryViewModel_HiltModules$BindsModule.class,
      DonatedReactionsViewModel_HiltModules$BindsModule.class,
      DonationAmountViewModel_HiltModules$BindsModule.class,
      DraftsViewModel_HiltModules$BindsModule.class,
      EditButtonViewModel_HiltModules$BindsModule.class,
      EditPersonViewModel_HiltModules$BindsModule.class,
      EditQuizViewModel_HiltModules$BindsModule.class,
      EditSubsiteInfoViewModel_HiltModules$BindsModule.class,
      EditorViewModel_HiltModules$BindsModule.class,
      EmailSignInViewModel_HiltModules$BindsModule.class,
      EmailSignUpViewModel_HiltModules$BindsModule.class,
      GalleryViewModel_HiltModules$BindsModule.class,
      GifViewModel_HiltModules$BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeModel_HiltModules$BindsModule.class,
      MainModel_HiltModules$BindsModule.class,
      MediaOptionsViewModel_HiltModules$BindsModule.class,
      MessengerChannelsModel_HiltModules$BindsModule.class,
      NewAchievementViewModel_HiltModules$BindsModule.class,
      NicknameEditorViewModel_HiltModules$BindsModule.class,
      NotificationsModel_HiltModules$BindsModule.class,
      PlayerDialogModel_HiltModules$BindsModule.class,
      PlusMoreViewModel_HiltModules$BindsModule.class,
      PostStatisticsViewModel_HiltModules$BindsModule.class,
      PostSummaryViewModel_HiltModules$BindsModule.class,
      PreferencesAboutViewModel_HiltModules$BindsModule.class,
      PreferencesAccountDeleteModel_HiltModules$BindsModule.class,
      PreferencesAccountEmailModel_HiltModules$BindsModule.class,
      PreferencesAccountModel_HiltModules$BindsModule.class,
      PreferencesBlockAndHideViewModel_HiltModules$BindsModule.class,
      PreferencesBlockedUsersModel_HiltModules$BindsModule.class,
      PreferencesCacheViewModel_HiltModules$BindsModule.class,
      PreferencesDesignViewModel_HiltModules$BindsModule.class,
      PreferencesFeedModel_HiltModules$BindsModule.class,
      PreferencesNotificationsModel_HiltModules$BindsModule.class,
      PreferencesSpecialAbilitiesModel_HiltModules$BindsModule.class,
      ProfileMoreModel_HiltModules$BindsModule.class,
      RegisterNumberViewModel_HiltModules$BindsModule.class,
      RepostsViewModel_HiltModules$BindsModule.class,
      RestorePasswordViewModel_HiltModules$BindsModule.class,
      SignInSignUpViewModel_HiltModules$BindsModule.class,
      SubsiteRulesViewModel_HiltModules$BindsModule.class,
      SubsiteSubscribersViewModel_HiltModules$BindsModule.class,
      SubsiteViewModel_HiltModules$BindsModule.class,
      TopBlogsViewModel_HiltModules$BindsModule.class,
      TopicChooserViewModel_HiltModules$BindsModule.class,
      TopicsViewModel_HiltModules$BindsModule.class,
      UserReactionsViewModel_HiltModules$BindsModule.class
    }
)
public abstract class MainApplication_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  // The factory fills both values before calling build. The lifecycle lets scoped objects react
  // when the view model is cleared, and the handle holds that view model's saved state.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {
    /**
     * Bound as an instance, so any binding in this scope can inject ViewModelLifecycle and
     * register for the view model's clearing.
     */
    @Override
    ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle lifecycle);

    /**
     * Bound per component, so the handle injected here is the one created for the view model being
     * built.
     */
    @Override
    ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);
  }
}
