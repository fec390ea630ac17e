/*
 * Supplies the achievements feature's Dagger graph. Objects built outside the graph come in
 * through the constructor, and the plain @Provides methods hand them back unchanged. Three
 * screen-starter providers each wrap a view-model factory in an object whose composable creates or
 * reuses a view model for the given param. That composable then passes the view model and the
 * caller's callbacks to the matching screen. Since the class has constructor arguments, Dagger
 * cannot create it itself, so whoever builds AchievementsComponent must pass an instance in.
 */
package ru.galnelio.feature_achievements.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.domain_achievements.usecase.GetAchievementUseCase
import ru.galnelio.domain_achievements.usecase.GetAchievementViewDataStringUseCase
import ru.galnelio.domain_achievements.usecase.GetAchievementsCountUseCase
import ru.galnelio.domain_achievements.usecase.GetUserAchievementCaptionUseCase
import ru.galnelio.domain_achievements.usecase.InvalidateAchievementUseCase
import ru.galnelio.domain_achievements.usecase.ObserveAchievementItemsUseCase
import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegate
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegateImpl
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListScreen
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerScreen
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementScreen
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel

@Module(includes = [AchievementsModule.BindsModule::class])
class AchievementsModule(
    private val systemBarSettings: SystemBarSettings,
    private val flavorConfiguration: FlavorConfiguration,
    private val getUserAchievementCaptionUseCase: GetUserAchievementCaptionUseCase,
    private val getAchievementUseCase: GetAchievementUseCase,
    private val invalidateAchievementUseCase: InvalidateAchievementUseCase,
    private val observeAchievementItemsUseCase: ObserveAchievementItemsUseCase,
    private val getAchievementViewDataStringUseCase: GetAchievementViewDataStringUseCase,
    private val myAccount: MyAccount,
    private val getAchievementsCountUseCase: GetAchievementsCountUseCase
) {

    /**
     * Neither this method nor the component has a scope, so each injection of
     * NewAchievementScreenStarter gets a fresh anonymous object capturing the factory.
     */
    @Provides
    fun provideNewAchievementScreenStarter(viewModelFactory: NewAchievementViewModel.Factory): NewAchievementScreenStarter {
        return object : NewAchievementScreenStarter {
            @Composable
            override fun AddNewAchievementScreen(
                param: AchievementsFragmentParam.New,
                onUserAchievementsClicked: (userId: Long) -> Unit,
                onBackClicked: () -> Unit
            ) {
                // The initializer runs only when the current ViewModelStoreOwner holds no
                // NewAchievementViewModel yet; recompositions get the stored instance, so a
                // different param passed later does not reach it.
                val viewModel = viewModel<NewAchievementViewModel> {
                    viewModelFactory.createNewAchievementViewModel(param)
                }

                // The view model and both callbacks are passed through as given; the starter adds
                // no navigation of its own.
                NewAchievementScreen(
                    viewModel = viewModel,
                    onUserAchievementsClicked = onUserAchievementsClicked,
                    onBackClicked = onBackClicked
                )
            }
        }
    }

    /**
     * Same pattern as the new-achievement starter: an unscoped provider whose composable builds or
     * reuses an AchievementViewerViewModel from the param.
     */
    @Provides
    fun provideAchievementViewerScreenStarter(viewModelFactory: AchievementViewerViewModel.Factory): AchievementViewerScreenStarter {
        return object : AchievementViewerScreenStarter {
            @Composable
            override fun AddAchievementViewerScreen(
                param: AchievementsFragmentParam.Achievement,
                onBackClicked: () -> Unit
            ) {
                // The default key is the class alone, so within one ViewModelStoreOwner the first
                // param seen here decides which achievement the view model was built for.
                val viewModel = viewModel<AchievementViewerViewModel> {
                    viewModelFactory.createAchievementViewerViewModel(param)
                }

                AchievementViewerScreen(
                    viewModel = viewModel,
                    onBackClicked = onBackClicked
                )
            }
        }
    }

    @Provides
    fun provideAchievementListScreenStarter(viewModelFactory: AchievementListViewModel.Factory): AchievementListScreenStarter {
        return object : AchievementListScreenStarter {
            @Composable
            override fun AddAchievementListScreen(
                param: AchievementsFragmentParam.List,
                onAchievementClicked: (userId: Long, type: AchievementType) -> Unit,
                onAllAchievementsClicked: (userId: Long) -> Unit,
                onBackClicked: () -> Unit
            ) {
                // The factory lambda is invoked only when no AchievementListViewModel exists yet
                // for this owner, such as on first composition; later recompositions reuse it.
                val viewModel = viewModel<AchievementListViewModel> {
                    viewModelFactory.createAchievementListViewModel(param)
                }

                // onAchievementClicked receives a userId and an AchievementType, while
                // onAllAchievementsClicked receives only a userId; what each opens is left to the
                // caller.
                AchievementListScreen(
                    viewModel = viewModel,
                    onAchievementClicked = onAchievementClicked,
                    onAllAchievementsClicked = onAllAchievementsClicked,
                    onBackClicked = onBackClicked
                )
            }
        }
    }

    /**
     * This and the providers below return the exact constructor instances, so every consumer in
     * the graph shares the objects the component's creator supplied.
     */
    @Provides
    fun provideSystemBarSettings(): SystemBarSettings = systemBarSettings

    @Provides
    fun provideFlavorConfiguration(): FlavorConfiguration = flavorConfiguration

    @Provides
    fun provideGetAchievementUseCase(): GetAchievementUseCase = getAchievementUseCase

    @Provides
    fun provideGetUserAchievementCaptionUseCase(): GetUserAchievementCaptionUseCase = getUserAchievementCaptionUseCase

    @Provides
    fun provideInvalidateAchievementUseCase(): InvalidateAchievementUseCase = invalidateAchievementUseCase

    @Provides
    fun provideObserveAchievementItemsUseCase(): ObserveAchievementItemsUseCase = observeAchievementItemsUseCase

    @Provides
    fun provideGetAchievementViewDataStringUseCase(): GetAchievementViewDataStringUseCase = getAchievementViewDataStringUseCase

    @Provides
    fun provideMyAccount(): MyAccount = myAccount

    @Provides
    fun provideGetAchievementsCountUseCase(): GetAchievementsCountUseCase = getAchievementsCountUseCase

    @Module
    interface BindsModule {

        /**
         * Requests for AchievementModelDelegate are served by AchievementModelDelegateImpl, which
         * Dagger must be able to build from this graph's bindings.
         */
        @Binds
        fun bindAchievementModelDelegate(achievementModelDelegate: AchievementModelDelegateImpl): AchievementModelDelegate
    }
}
