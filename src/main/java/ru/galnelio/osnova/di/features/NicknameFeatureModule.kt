/*
 * Bridges account and nickname use cases from the app graph into the nickname feature's separate
 * Dagger component. The single provider receives seven dependencies and passes them unchanged into
 * a NicknameModule. The generated builder requires that module to be set before build().
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_nickname.di.DaggerNicknameComponent
import ru.galnelio.feature_nickname.di.NicknameComponent
import ru.galnelio.feature_nickname.di.NicknameModule

@Module
class NicknameFeatureModule {

    /**
     * The parameter updateNicknameUseCase feeds the module argument
     * updateMyAccountNicknameUseCase. Because the arguments are named, listing myAccount and
     * navigationEventBus in a different order than the parameters has no effect. The provider is
     * unscoped, so each request creates a fresh component.
     */
    @Provides
    fun provideNicknameComponent(
        systemBarSettings: SystemBarSettings,
        checkNicknameAvailabilityUseCase: CheckNicknameAvailabilityUseCase,
        updateNicknameUseCase: UpdateMyAccountNicknameUseCase,
        getMyAccountNicknameFlowUseCase: GetMyAccountNicknameFlowUseCase,
        myAccount: MyAccount,
        navigationEventBus: NavigationEventBus,
        screenTimeSpentDelegate: ScreenTimeSpentDelegate
    ): NicknameComponent {
        return DaggerNicknameComponent
            .builder()
            .nicknameModule(
                NicknameModule(
                    systemBarSettings = systemBarSettings,
                    myAccount = myAccount,
                    navigationEventBus = navigationEventBus,
                    checkNicknameAvailabilityUseCase = checkNicknameAvailabilityUseCase,
                    updateMyAccountNicknameUseCase = updateNicknameUseCase,
                    getMyAccountNicknameFlowUseCase = getMyAccountNicknameFlowUseCase,
                    screenTimeSpentDelegate = screenTimeSpentDelegate
                )
            )
            .build()
    }
}
