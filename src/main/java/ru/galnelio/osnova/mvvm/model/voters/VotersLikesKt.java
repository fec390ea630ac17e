/*
 * Converts an entry's or a comment's like counters into a VotersLikes built as likes then
 * dislikes, so that a null source object or a null dislike counter becomes zero.
 */
package ru.galnelio.osnova.mvvm.model.voters;

import ru.galnelio.osnova.db.Embeds;

public final class VotersLikesKt {

    public static final VotersLikes fromEntryLikes(Embeds.EntryLikes entryLikes) {
        int i2 = 0;
        int likes = entryLikes != null ? entryLikes.getCounterLikes() : 0;
        if (entryLikes != null) {
            Integer dislikes = entryLikes.getCounterDislikes();
            // Example: likes 5 with a null dislike counter gives VotersLikes(5, 0); a null
            // entryLikes gives VotersLikes(0, 0).
            i2 = dislikes == null ? 0 : dislikes.intValue();
        }
        return new VotersLikes(likes, i2);
    }

    public static final VotersLikes fromCommentLikes(Embeds.CommentLikes commentLikes) {
        int i2 = 0;
        int likes = commentLikes != null ? commentLikes.getCounterLikes() : 0;
        if (commentLikes != null) {
            Integer dislikes = commentLikes.getCounterDislikes();
            // Same null handling as for entries: the counter is read only when the comment likes
            // object exists.
            i2 = dislikes == null ? 0 : dislikes.intValue();
        }
        return new VotersLikes(likes, i2);
    }
}
