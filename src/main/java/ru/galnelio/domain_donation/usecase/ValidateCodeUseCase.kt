package ru.galnelio.domain_donation.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.usecase.UseCaseV2

class ValidateCodeUseCase @Inject constructor() : UseCaseV2<String, Boolean>(Dispatchers.Main) {

    /**
     * true for a code of exactly six digits once trimmed: "123456" passes, "12345a" and "1234567"
     * do not.
     */
    override suspend fun execute(input: String): Result<Boolean> = runCatching {
        val code = input.trim()
        code.length == 6 && code.all { it.isDigit() }
    }
}
