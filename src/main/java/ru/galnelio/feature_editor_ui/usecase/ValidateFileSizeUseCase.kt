/*
 * Checks on the default dispatcher whether a file fits the flavor's maximum size.
 */
package ru.galnelio.feature_editor_ui.usecase

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.osnova.usecase.UseCase

class ValidateFileSizeUseCase @Inject constructor(
    private val flavorConfiguration: FlavorConfiguration
) : UseCase<File, Boolean>(Dispatchers.Default) {

    override suspend fun execute(params: File): Boolean {
        // The comparison is inclusive, so a file whose byte length equals maxFileSize still counts
        // as valid.
        return params.length() <= flavorConfiguration.maxFileSize
    }
}
