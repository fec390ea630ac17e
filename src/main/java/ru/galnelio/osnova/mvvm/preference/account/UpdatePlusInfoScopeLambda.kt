package ru.galnelio.osnova.mvvm.preference.account

import ru.galnelio.osnova.usecase.Either

class UpdatePlusInfoScopeLambda(private val model: PreferencesAccountModel) {
    suspend operator fun invoke() {
        val result = model.getPlusSubscriptionInfoUseCase(Unit)
        // Only handling of the result is guarded; the use case call itself may throw
        try {
            // A Failure leaves the previous subscription state in place. Only a Success overwrites
            // it.
            when (result) {
                is Either.Success -> {
                    model.mutableSubscriptionState.value = result.value
                }

                is Either.Failure -> {}
            }
        } catch (e: Exception) {
            Either.Failure(e)
        }
    }
}
