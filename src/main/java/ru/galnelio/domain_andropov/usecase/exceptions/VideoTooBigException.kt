package ru.galnelio.domain_andropov.usecase.exceptions

class VideoTooBigException(maxSize: Int) : ValidateFileException(maxSize)
