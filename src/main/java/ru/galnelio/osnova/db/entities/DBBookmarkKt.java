/*
 * Holds three private string constants that name bookmark fields.
 */
package ru.galnelio.osnova.db.entities;

public final class DBBookmarkKt {
    private static final String ID = "id";
    private static final String IN_APP_TAG = "inAppTagName";
    private static final String TYPE = "type";
}
