package ru.galnelio.domain_reaction.usecase;

import ru.galnelio.domain_reaction.ReactionRepository;

/**
 * Only keeps the given repository and declares no methods of its own.
 */
public final class GetUserReactionsUseCase {
    public final ReactionRepository reactionRepository;

    public GetUserReactionsUseCase(ReactionRepository reactionRepository) {
        this.reactionRepository = reactionRepository;
    }
}
