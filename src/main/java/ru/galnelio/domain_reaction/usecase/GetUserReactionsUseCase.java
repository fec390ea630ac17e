/*
 * Passes a UserReactionContent unchanged to the reaction repository and returns the repository's
 * Function0 factory of PagingSource objects keyed by PositionPagingKey, without calling it.
 */
package ru.galnelio.domain_reaction.usecase;

import androidx.paging.PagingSource;
import kotlin.jvm.functions.Function0;
import ru.galnelio.core_model.userReaction.UserReactionModel;
import ru.galnelio.domain_reaction.ReactionRepository;
import ru.galnelio.domain_reaction.model.UserReactionContent;
import ru.galnelio.osnova.paging.model.PositionPagingKey;

/**
 * Gives the paging-source factory of the users who reacted to a post or comment.
 */
public final class GetUserReactionsUseCase {
    public final ReactionRepository reactionRepository;

    public GetUserReactionsUseCase(ReactionRepository reactionRepository) {
        this.reactionRepository = reactionRepository;
    }

    /**
     * Does no work itself; how pages load is up to the repository.
     */
    public Function0<PagingSource<PositionPagingKey, UserReactionModel>> invoke(UserReactionContent content) {
        return reactionRepository.paginateUserReactions(content);
    }
}
