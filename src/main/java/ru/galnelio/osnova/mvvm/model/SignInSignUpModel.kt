/*
 * A view model that receives authentication, registration and restore use cases by injection and
 * holds a shared flow of results.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.galnelio.osnova.SealedResult
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.usecase.auth.AuthUseCaseV2
import ru.galnelio.osnova.usecase.auth.RegUseCase
import ru.galnelio.osnova.usecase.auth.RestoreUseCase

class SignInSignUpModel @Inject constructor(
    authUseCase: AuthUseCaseV2,
    regUseCase: RegUseCase,
    restoreUseCase: RestoreUseCase
) : ViewModel() {
    /**
     * Default arguments give no replay or buffer, so emit suspends until every subscriber takes
     * the value.
     */
    private val results =
        MutableSharedFlow<SealedResult<Pair<Any, DBSubsite>, Any>>()
}
