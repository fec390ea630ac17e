package ru.galnelio.feature_analytics.contentView;

import java.util.ArrayList;

import ru.galnelio.feature_analytics.model.ContentSnapshotModel;

/**
 * Takes the content currently on screen and decides which of it counts as viewed.
 */
public interface ContentViewHandler {
    void clearAll();

    void syncTrackedContent(ArrayList<ContentSnapshotModel> trackedContent);
}
