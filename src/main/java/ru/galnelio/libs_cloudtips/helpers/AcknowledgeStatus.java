/*
 * Three-valued outcome enum (success, fail, timeout) with a Kotlin-style entries list built once
 * from values().
 */
package ru.galnelio.libs_cloudtips.helpers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AcknowledgeStatus {
    SUCCESS,
    FAIL,
    TIMEOUT;

    public static EnumEntries<AcknowledgeStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<AcknowledgeStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
