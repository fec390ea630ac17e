package ru.galnelio.domain_andropov.usecase.exceptions

/**
 * A file over the size limit of its type; maxSize is the limit in whole megabytes.
 */
sealed class ValidateFileException(val maxSize: Int) : Exception()
