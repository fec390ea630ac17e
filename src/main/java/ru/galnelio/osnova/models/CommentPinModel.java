/*
 * Immutable pair of a comment id and a pinned flag, with value equality over both fields and a
 * readable text form.
 */
package ru.galnelio.osnova.models;

public final class CommentPinModel {
    public final int commentId;
    public final boolean isPinned;

    public CommentPinModel(int commentId, boolean isPinned) {
        this.commentId = commentId;
        this.isPinned = isPinned;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommentPinModel)) return false;

        CommentPinModel that = (CommentPinModel) other;
        if (this.commentId != that.commentId) return false;
        return this.isPinned == that.isPinned;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(commentId);
        // This uses the usual 31-multiplier combine: id 5 pinned gives 31*5+1231 = 1386, while id
        // 5 unpinned gives 1392.
        result = 31 * result + Boolean.hashCode(isPinned);
        return result;
    }

    @Override
    public final String toString() {
        // The text labels commentId as id rather than by its field name.
        return "CommentPinModel" + "(id=" + commentId + ", isPinned=" + isPinned + ")";
    }
}
