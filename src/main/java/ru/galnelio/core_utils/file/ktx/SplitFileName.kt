/*
 * Splits a name at its first and last dot: "a.b.c" gives "a" and "c", and "report" gives "report"
 * twice.
 */
package ru.galnelio.core_utils.file.ktx

fun String.splitFileName(): Array<String> = arrayOf(
    substringBefore("."),
    substringAfterLast(".")
)
