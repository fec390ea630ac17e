package ru.galnelio.osnova.util.deeplinks

/**
 * A link shape a deep-link rule answers to. short is matched after the site's host
 * ("host/<short>"), full after the app's own scheme ("scheme://<full>"); both are regular
 * expressions, and an empty one is not used.
 */
abstract class Pattern(short: String = "", full: String = "") {
    val dtfPath: String = short
    val osnovaPath: String = full
}
