package ru.galnelio.feature_analytics;

/**
 * Marks blocks of an entry as read; once enough of them are read, the entry counts as read.
 */
public interface ContentReadCountTracker {
    void trackRead(int blockId, int entryId);
}
