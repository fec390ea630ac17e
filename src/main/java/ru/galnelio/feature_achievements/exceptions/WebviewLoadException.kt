package ru.galnelio.feature_achievements.exceptions

/**
 * The achievement preview page failed to load in the web view; the message is the web view's error.
 */
class WebviewLoadException(message: String) : Exception(message)
