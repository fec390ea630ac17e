package ru.galnelio.domain_donation.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.usecase.UseCaseV2

class ValidatePhoneNumberUseCase @Inject constructor() : UseCaseV2<String, Boolean>(Dispatchers.Main) {

    /**
     * true for ten digits after an optional +7; anything longer than "+71234567890" (12 characters)
     * is false at once.
     */
    override suspend fun execute(input: String): Result<Boolean> = runCatching {
        val phone = input.trim()
        if (phone.length > 12) return Result.success(false)
        val number = phone.removePrefix(PREFIX)
        number.length == 10 && number.all { it.isDigit() }
    }

    companion object {
        private const val PREFIX = "+7"
    }
}
