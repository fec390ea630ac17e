/*
 * Feeds a Dagger graph with objects handed in from outside and builds the composable starter for
 * the nickname editor. Each constructor value is returned unchanged by its own @Provides method,
 * so the graph never creates these itself and every injection from one module instance gets the
 * same object. The starter wraps NicknameEditorScreen and gets its view model through Compose's
 * viewModel, calling the injected factory only when no instance is stored yet.
 */
package ru.galnelio.feature_nickname.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.Module
import dagger.Provides
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_nickname.mvvm.NicknameEditorScreen
import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel

/**
 * Has constructor arguments, so Dagger cannot create it and an instance must be passed to the
 * component when it is built.
 */
@Module
class NicknameModule(
    private val systemBarSettings: SystemBarSettings,
    private val myAccount: MyAccount,
    private val navigationEventBus: NavigationEventBus,
    private val checkNicknameAvailabilityUseCase: CheckNicknameAvailabilityUseCase,
    private val updateNicknameUseCase: UpdateMyAccountNicknameUseCase,
    private val getMyAccountNicknameFlowUseCase: GetMyAccountNicknameFlowUseCase,
    private val screenTimeSpentDelegate: ScreenTimeSpentDelegate
) {
    @Provides
    fun getSystemBarSettings(): SystemBarSettings {
        return systemBarSettings
    }

    @Provides
    fun getMyAccount(): MyAccount =
        myAccount

    @Provides
    fun getNavigationEventBus(): NavigationEventBus =
        navigationEventBus

    @Provides
    fun getCheckNicknameAvailabilityUseCase(): CheckNicknameAvailabilityUseCase =
        checkNicknameAvailabilityUseCase

    @Provides
    fun getUpdateMyAccountNicknameUseCase(): UpdateMyAccountNicknameUseCase =
        updateNicknameUseCase

    @Provides
    fun getMyAccountNicknameFlowUseCase(): GetMyAccountNicknameFlowUseCase =
        getMyAccountNicknameFlowUseCase

    @Provides
    fun getScreenTimeSpentDelegate(): ScreenTimeSpentDelegate =
        screenTimeSpentDelegate

    /**
     * Builds a new anonymous starter on every call; viewModelFactory comes from the graph and is
     * captured for later compositions.
     */
    @Provides
    fun provideEditorScreenStarter(
        viewModelFactory: NicknameEditorViewModel.Factory
    ): NicknameEditorScreenStarter = object : NicknameEditorScreenStarter {
        @Composable
        override fun AddNicknameEditorScreen(
            onSetFragmentResult: () -> Unit,
            onBackClicked: () -> Unit,
        ) {
            NicknameEditorScreen(
                viewModel = viewModel {
                    viewModelFactory.create()
                },
                onSetFragmentResult = onSetFragmentResult,
                onBackClicked = onBackClicked
            )
        }
    }
}
