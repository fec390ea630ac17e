/*
 * Checks a file's size against a limit picked from its detected type, inside runCatching so any
 * exception becomes a failed Result and success is a Result of Unit.
 */
package ru.galnelio.domain_andropov.usecase

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.file.FileType
import ru.galnelio.core_utils.file.ktx.getFileType
import ru.galnelio.domain_andropov.usecase.exceptions.AudioTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.ImageTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.VideoTooBigException
import ru.galnelio.osnova.usecase.UseCaseV2

class ValidateFileSizeUseCase @Inject constructor(
    private val configuration: FlavorConfiguration
) : UseCaseV2<ValidateFileSizeUseCase.Params, Unit>(Dispatchers.Default) {

    data class Params(
        val file: File
    )

    override suspend fun execute(params: Params): Result<Unit> = runCatching {
        val fileSize = params.file.length()
        val type = params.file.getFileType()
        /**
         * Limits are in bytes: 15 MiB for images, 100 MiB for video and 300 MiB for audio; any
         * other type fails with IllegalArgumentException.
         */
        val sizeLimit = when (type) {
            FileType.IMAGE -> 15_728_640L
            FileType.VIDEO -> 104_857_600L
            FileType.AUDIO -> 314_572_800L
            FileType.OTHER -> throw IllegalArgumentException()
        }
        /**
         * A file exactly at the limit passes, since only strictly larger sizes throw.
         */
        if (fileSize > sizeLimit) {
            // Integer division gives whole MiB for the exception, e.g. 104_857_600 / 1024 / 1024 =
            // 100 for video.
            val maxSizeMb = (sizeLimit / 1024L / 1024L).toInt()
            throw when(type) {
                FileType.IMAGE -> ImageTooBigException(maxSizeMb)
                FileType.VIDEO -> VideoTooBigException(maxSizeMb)
                FileType.AUDIO -> AudioTooBigException(maxSizeMb)
                FileType.OTHER -> IllegalArgumentException()
            }
        }
    }

}
