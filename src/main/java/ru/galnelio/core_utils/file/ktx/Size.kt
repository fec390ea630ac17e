/*
 * Sums the lengths of all regular files under a path recursively; a null path or any error gives
 * 0.
 */
package ru.galnelio.core_utils.file.ktx

import java.io.File

fun File?.sizeOrZero(): Long = if (this == null) 0L
else try {
    walkTopDown().filter { file -> file.isFile }.map { file -> file.length() }.sum()
} catch (e: Throwable) {
    0L
}

fun File.calculateSize(): Long = sizeOrZero()
