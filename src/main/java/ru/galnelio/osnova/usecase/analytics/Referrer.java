/*
 * Lists where a view came from, each constant carrying a short type string that getType exposes.
 */
package ru.galnelio.osnova.usecase.analytics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Referrer {
    FEED_POPULAR("popular"),
    FEED_NEW("new"),
    FEED_MY("my"),
    SUBSITE("sub"),
    POST("post"),
    PUSH("push"),
    /**
     * NONE has a null type, so callers of getType must handle null.
     */
    NONE(null);

    private final String type;

    /**
     * Built once from values(), so getEntries returns this same shared list in declaration order.
     */
    private static final EnumEntries<Referrer> entries = EnumEntriesKt.enumEntries(values());

    public final String getType() {
        return this.type;
    }

    Referrer(String type) {
        this.type = type;
    }

    public static EnumEntries<Referrer> getEntries() {
        return entries;
    }
}
