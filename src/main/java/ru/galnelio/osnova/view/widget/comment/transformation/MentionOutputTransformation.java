package ru.galnelio.osnova.view.widget.comment.transformation;

import androidx.compose.foundation.text.input.OutputTransformation;

/**
 * Output transformation for the mention field that holds one long offset, fixed at construction.
 */
public final class MentionOutputTransformation implements OutputTransformation {
    public final long offset;

    public MentionOutputTransformation(long offset) {
        this.offset = offset;
    }
}
