/*
 * Maps each timeline sorting option to the string returned by getValue; some values contain a
 * slash, for example RECENT_ALL gives "recent/all".
 */
package ru.galnelio.osnova.sdk.enums;

public enum TimelineSorting {
    HOTNESS("hotness"),
    RECENT("recent"),
    RECENT_ALL("recent/all"),
    RECENT_FROM10("recent/from10"),

    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year"),
    All("all");

    private final String value;

    TimelineSorting(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
