package ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.exception

/**
 * The extracted link data is of a kind no editor block is made from.
 */
class InvalidAndropovObjectException(message: String) : IllegalArgumentException(message)
