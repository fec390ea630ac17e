/*
 * Builds navigation directions to the editor screen by packing three long ids into
 * EditorFragment.Data. Both instance overloads pass through the static method, which zeroes ids
 * according to a bit mask.
 */
package ru.galnelio.osnova.provider;

import androidx.navigation.NavDirections;

import javax.inject.Inject;

import ru.galnelio.feature_editor_ui.mvvm.EditorFragment;
import ru.galnelio.osnova.GraphsDirections;

public final class PostEditorNavDirectionsProvider {
    @Inject
    public PostEditorNavDirectionsProvider() { }

    /** A new post (every id 0). */
    public NavDirections buildEditorDirections() {
        return buildEditorDirections(this, 0L, 0L, 0L, 7);
    }

    public NavDirections buildEditorDirections(int postId, int initialTopicId, int originalPostId) {
        // Mask 0 keeps every id as passed, each widened from int to long; the third argument fills
        // the third slot of Data.
        return buildEditorDirections(this, postId, initialTopicId, originalPostId, 0);
    }

    // Each set bit of defaultsMask replaces the matching id with 0.
    public static NavDirections buildEditorDirections(
            PostEditorNavDirectionsProvider provider,
            long postId,
            long initialTopicId,
            long subsiteId,
            int defaultsMask
    ) {
        // Bit 1 covers postId, bit 2 initialTopicId and bit 4 subsiteId; for example, mask 5
        // zeroes the first and third ids and keeps initialTopicId.
        long resolvedPostId = (defaultsMask & 1) != 0 ? 0L : postId;
        long resolvedInitialTopicId = (defaultsMask & 2) != 0 ? 0L : initialTopicId;
        long resolvedSubsiteId = (defaultsMask & 4) != 0 ? 0L : subsiteId;
        return GraphsDirections.Companion.editor(
                new EditorFragment.Data(resolvedPostId, resolvedInitialTopicId, resolvedSubsiteId)
        );
    }
}
