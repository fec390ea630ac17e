/*
 * Identifies the content a reaction belongs to: a post by int id or a comment by long id. The
 * interface is sealed, and its two nested final classes are the only implementations. Each is a
 * value type compared on its id alone.
 */
package ru.galnelio.core_model.reaction;


public sealed interface ReactionContent {

    final class Post implements ReactionContent {
        public final int contentId;

        public Post(int contentId) {
            this.contentId = contentId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Post)) {
                return false;
            }

            final Post post = (Post) other;

            // equals requires the same class, so Post(5) and Comment(5) are unequal even though
            // both hash to 5.
            return contentId == post.contentId;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(contentId);
        }

        @Override
        public final String toString() {
            return "Post(contentId=" + contentId + ")";
        }
    }
    final class Comment implements ReactionContent {
        public final long contentId;

        public Comment(long contentId) {
            this.contentId = contentId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Comment)) {
                return false;
            }

            final Comment comment = (Comment) other;

            return contentId == comment.contentId;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode XORs the high and low halves, so ids from 0 to Integer.MAX_VALUE hash
            // to themselves; for example, 5 gives 5.
            return Long.hashCode(contentId);
        }

        @Override
        public final String toString() {
            return "Comment(contentId=" + contentId + ")";
        }
    }
}
