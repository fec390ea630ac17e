package ru.galnelio.domain_andropov.usecase.exceptions

class ImageTooBigException(maxSize: Int) : ValidateFileException(maxSize)
