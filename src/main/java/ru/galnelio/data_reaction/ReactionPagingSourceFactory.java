/*
 * Builds a fresh paging source on each invoke. A type code chooses between cursor-and-position
 * paging over donated reactions and plain position paging over user reactions. The stored content
 * is cast to the model that matches the type. That content and the repository go into the loader
 * that fetches pages, and the loader is wrapped in the matching paging source.
 */
package ru.galnelio.data_reaction;

import kotlin.jvm.functions.Function0;

import ru.galnelio.domain_reaction.model.DonateReactionContent;
import ru.galnelio.domain_reaction.model.UserReactionContent;
import ru.galnelio.osnova.paging.CursorPositionBasedPagingSourceKt$cursorPositionBasedPagingSource$1;
import ru.galnelio.osnova.paging.PositionBasedPagingSourceKt$positionBasedPagingSource$1;
import ru.galnelio.osnova.paging.model.CursorPositionPagingKey;
import ru.galnelio.osnova.paging.model.PositionPagingKey;

public final class ReactionPagingSourceFactory implements Function0 {
    public final int type;
    /**
     * Must be a DonateReactionContent when type is 0 and a UserReactionContent for any other type,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object content;
    public final ReactionRepositoryImpl repository;

    public ReactionPagingSourceFactory(Object content, ReactionRepositoryImpl repository, int type) {
        this.type = type;
        this.content = content;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // 0 pages donated reactions, anything else user reactions.
        switch (this.type) {
            case 0: {
                DonateReactionContent donateContent = (DonateReactionContent) this.content;
                ReactionRepositoryImpl$paginateDonatedReactions$1$1 load =
                        new ReactionRepositoryImpl$paginateDonatedReactions$1$1(donateContent, this.repository, null);
                // Both key types start from the same argument, 6. The two branches differ only in
                // key type, loader and source wrapper.
                CursorPositionPagingKey key = new CursorPositionPagingKey(6);
                return new CursorPositionBasedPagingSourceKt$cursorPositionBasedPagingSource$1(key, load);
            }
            default: {
                UserReactionContent userContent = (UserReactionContent) this.content;
                ReactionRepositoryImpl$paginateUserReactions$1$1 load =
                        new ReactionRepositoryImpl$paginateUserReactions$1$1(userContent, this.repository, null);
                PositionPagingKey key = new PositionPagingKey(6);
                return new PositionBasedPagingSourceKt$positionBasedPagingSource$1(key, load);
            }
        }
    }
}
