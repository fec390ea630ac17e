package ru.galnelio.osnova.ktx

/**
 * Chooses whether a link opens normally or in Chrome Custom Tabs.
 */
enum class LinkAction {
    NORMAL,
    CHROME_CUSTOM_TABS
}
