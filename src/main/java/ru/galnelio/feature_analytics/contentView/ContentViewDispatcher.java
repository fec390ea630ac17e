package ru.galnelio.feature_analytics.contentView;

import ru.galnelio.feature_analytics.model.ContentSnapshotModel;

/**
 * Collects content views under their tracking keys and sends them in batches.
 */
public interface ContentViewDispatcher {
    void add(String key, ContentSnapshotModel model);

    void flush();
}
