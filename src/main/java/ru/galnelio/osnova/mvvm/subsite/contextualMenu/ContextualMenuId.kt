/*
 * Subsite menu actions; fromOrdinal maps an ordinal back to its entry, giving null when out of
 * range.
 */
package ru.galnelio.osnova.mvvm.subsite.contextualMenu

enum class ContextualMenuId {
    STATS,
    MESSAGING,
    SHARE,
    UNSUBSCRIBE,
    COMPLAINT,
    BLOCK_SUBSITE,
    UNBLOCK_SUBSITE;

    companion object {
        fun fromOrdinal(ordinal: Int) = entries.getOrNull(ordinal)
    }
}
