package ru.galnelio.osnova.ktx

/**
 * Chooses whether a link always opens in an external app (JUST_AN_URL) or may open in Chrome
 * Custom Tabs (NORMAL, CHROME_CUSTOM_TABS).
 */
enum class LinkAction {
    JUST_AN_URL,
    NORMAL,
    CHROME_CUSTOM_TABS
}
