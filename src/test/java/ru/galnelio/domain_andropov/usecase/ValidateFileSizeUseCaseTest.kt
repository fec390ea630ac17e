/*
 * Creates files of chosen sizes in a temporary folder and runs ValidateFileSizeUseCase on each,
 * checking that the name's extension picks the limit and that a size one byte over it fails.
 */
package ru.galnelio.domain_andropov.usecase

import android.app.Application
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.domain_andropov.usecase.exceptions.ImageTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.ValidateFileException
import ru.galnelio.domain_andropov.usecase.exceptions.VideoTooBigException

/** Upload limits by file type: 15 MB for images, 100 MB for videos; other files are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidateFileSizeUseCaseTest {

    @get:Rule val folder = TemporaryFolder()

    private val useCase = ValidateFileSizeUseCase(FlavorConfigurationImpl(BuildConfiguration()))

    private fun check(name: String, megabytes: Long, extraBytes: Long = 0): Result<Unit> {
        val file = folder.newFile(name)
        // setLength fixes the size without writing data. For example, 15 MB is 15 × 1024 × 1024 =
        // 15,728,640 bytes, so extraBytes 1 gives 15,728,641, one byte over the limit.
        RandomAccessFile(file, "rw").use { it.setLength(megabytes * 1024 * 1024 + extraBytes) }
        return runBlocking { useCase(ValidateFileSizeUseCase.Params(file)) }
    }

    @Test
    fun limitsFollowTheFileType() {
        assertTrue(check("photo.jpg", 15).isSuccess)
        // The upper-case JPG extension still gets the image limit, so the type check does not
        // depend on case.
        val image = check("big.JPG", 15, 1).exceptionOrNull()
        assertTrue(image is ImageTooBigException)
        // maxSize holds the limit in megabytes, 15, not in bytes.
        assertEquals(15, (image as ValidateFileException).maxSize)
        // 16 MB passes for an mp4 although 15 MB plus one byte fails for an image.
        assertTrue(check("clip.mp4", 16).isSuccess)
        assertEquals(100, (check("long.mp4", 100, 1).exceptionOrNull() as VideoTooBigException).maxSize)
        // A zero-length file is refused because of its extension alone.
        assertTrue(check("notes.bin", 0).exceptionOrNull() is IllegalArgumentException)
    }
}
