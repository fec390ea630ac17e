package ru.galnelio.core_utils.file.ktx

import java.io.File

/**
 * Moves this file to [name] in the same directory. Returns the renamed file, or this file when the
 * rename fails.
 */
fun File.rename(name: String): File {
    val target = File(parentFile, name)
    return if (renameTo(target)) target else this
}
