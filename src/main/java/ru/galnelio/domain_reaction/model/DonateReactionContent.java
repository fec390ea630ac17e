/*
 * Closed pair of value types naming the post or comment that a donation reaction targets by its
 * numeric id. Each variant is equal only to the same variant holding the same id, so Post(5) and
 * Comment(5) differ even though Long.hashCode gives both the same hash. toString passes the id, a
 * variant-specific prefix and a closing bracket to a shared helper.
 */
package ru.galnelio.domain_reaction.model;

import unnamed.GeneralUtils;

public sealed interface DonateReactionContent {

    public static final class Comment implements DonateReactionContent {
        public final long contentId;

        public Comment(long contentId) {
            this.contentId = contentId;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Comment) {
                // The instanceof check comes first, so a Post never matches a Comment even with
                // equal ids.
                return this.contentId == ((Comment) obj).contentId;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return Long.hashCode(this.contentId);
        }

        @Override // java.lang.Object
        public final String toString() {
            return GeneralUtils.concatWithLong(this.contentId, "Comment(contentId=", ")");
        }
    }

    public static final class Post implements DonateReactionContent {
        public final long contentId;

        public Post(long contentId) {
            this.contentId = contentId;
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
