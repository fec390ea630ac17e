/*
 * Two-value option set, Normal and PreferFirstObserver, with a Kotlin EnumEntries list built from
 * values().
 */
package ru.galnelio.core_utils.livedata;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LiveEventConfig {
    Normal,
    PreferFirstObserver;

    private static final EnumEntries<LiveEventConfig> ENTRIES = EnumEntriesKt.enumEntries(values());
}
