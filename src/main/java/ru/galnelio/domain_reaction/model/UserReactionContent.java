/*
 * Closed pair of value types naming the post or comment whose reactions are listed, each exposing
 * its id through contentId() so callers can read it without checking the variant. Equality needs
 * the same variant and the same id; the hash comes from the id alone, so a Post and a Comment with
 * one id share a hash yet stay unequal. GetUserReactionsUseCase hands an instance straight to the
 * repository's paging call.
 */
package ru.galnelio.domain_reaction.model;

import unnamed.GeneralUtils;

public sealed interface UserReactionContent {
    /**
     * Lets code holding only the interface type read the id without a type check or cast.
     */
    long contentId();

    public static final class Comment implements UserReactionContent {
        public final long contentId;

        public Comment(long contentId) {
            this.contentId = contentId;
        }

        @Override // ru.galnelio.domain_reaction.model.UserReactionContent
        public final long contentId() {
            return this.contentId;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Comment) {
                return this.contentId == ((Comment) obj).contentId;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Hashing only the id is consistent with equals, which also compares the id.
            return Long.hashCode(this.contentId);
        }

        @Override // java.lang.Object
        public final String toString() {
            return GeneralUtils.concatWithLong(this.contentId, "Comment(contentId=", ")");
        }
    }

    public static final class Post implements UserReactionContent {
        public final long contentId;

        public Post(long contentId) {
            this.contentId = contentId;
        }

        @Override // ru.galnelio.domain_reaction.model.UserReactionContent
        public final long contentId() {
            return this.contentId;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Post) {
                return this.contentId == ((Post) obj).contentId;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return Long.hashCode(this.contentId);
        }

        @Override // java.lang.Object
        public final String toString() {
            return GeneralUtils.concatWithLong(this.contentId, "Post(contentId=", ")");
        }
    }
}
