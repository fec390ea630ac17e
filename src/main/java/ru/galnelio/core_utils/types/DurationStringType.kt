/*
 * The layouts that longToDurationString can format a duration into. MIN_AND_SEC and SEC_AND_MS_2
 * both look like 1:00.
 */
package ru.galnelio.core_utils.types

public enum class DurationStringType {
    /**
     * 1:00
     */
    MIN_AND_SEC,

    /**
     * 1:00
     */
    SEC_AND_MS_2,

    /**
     * 1:000
     */
    SEC_AND_MS_3,
}
