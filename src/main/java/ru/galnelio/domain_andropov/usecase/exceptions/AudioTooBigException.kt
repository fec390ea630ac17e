package ru.galnelio.domain_andropov.usecase.exceptions

class AudioTooBigException(maxSize: Int) : ValidateFileException(maxSize)
